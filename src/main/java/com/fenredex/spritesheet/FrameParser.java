/*
 * Reads sprite-sheet descriptions into frame objects from three layouts: a plist whose frames hold
 * brace-notation strings, a plist whose frames hold numeric fields, and a JSON asset. Both plist
 * methods parse the stream through a PListXMLParser, read the plist back from its handler, then
 * walk the "frames" dict, building one PListFrame per key and copying the atlas file name and size
 * from the metadata dict into every frame. A frame whose values fail inside the per-frame try is
 * logged and left out, so the returned list can be shorter than the frames dict. parseSprite loads
 * a fixed asset through ConvertStream2Json and maps it with fastjson.
 */
package com.fenredex.spritesheet;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.Real;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FrameParser {

	/**
	 * Reads the whole stream into memory in chunks of up to 1024 bytes and decodes the bytes with
	 * the platform default charset; it does not close the stream.
	 */
	private static String ConvertStream2Json(InputStream inputStream){
		String jsonStr = "";
		// ByteArrayOutputStream相当于内存输出流
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		// 将输入流转移到内存输出流中
		try {
			// read may fill less than the buffer, so only len bytes are copied each pass; -1 marks
			// the end of the stream.
			while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
				out.write(buffer, 0, len);
			}
			// 将内存流转换为字符串
			jsonStr = new String(out.toByteArray());
		}catch (IOException e) {
					e.printStackTrace();
		}
		// If reading throws, the string assignment never runs and the empty initial value is
		// returned.
		return jsonStr;
	}
	

	
	/**
	 * Expects a root dict with "frames" and "metadata". Each frame holds frame, offset,
	 * sourceColorRect and sourceSize strings written in brace notation. Returns null only when the
	 * handler produced no plist.
	 */
	public static List<PListFrame> pListParse(InputStream inputStream){
		
		List<PListFrame> list = new ArrayList<PListFrame>();
		
		
		//先解析plist文件 ---begin
		PListXMLParser parse = new PListXMLParser();
		// The handler must be set before parse, because the plist is read back from this handler
		// afterwards.
		parse.setHandler(new PListXMLHandler());
		// Parse errors are only logged; the handler may then hold no plist, which the null check
		// below turns into a null result.
		try {
			parse.parse(inputStream);
		}
		catch (IOException e) {
			e.printStackTrace();
			Log.e("PList", e.getMessage());
		}
		catch (Exception e) {
			e.printStackTrace();
			Log.e("PList", e.getMessage());
		}
		//先解析plist文件 ---end
			
		PList plist = ((PListXMLHandler)parse.getHandler()).getPlist();
		
		if(plist == null){
			return null;
		}
		
		// These lookups sit outside the try, so a missing or non-dict root, "frames" or "metadata"
		// entry throws out of the method instead of skipping a frame.
		Map<String, PListObject> root = ((Dict)plist.getRootElement()).getConfigMap();//跟节点
		
		Map<String, PListObject> framesMap = ((Dict)root.get("frames")).getConfigMap();//所有的frames信息
		Map<String, PListObject> metaMap = ((Dict)root.get("metadata")).getConfigMap();//所有的common信息
		
		Iterator<String> iterator = framesMap.keySet().iterator();
		
		while(iterator.hasNext()){
			
			String key = iterator.next();//示范: loading_array-0006.png
			
			Map<String, PListObject> valueMap = ((Dict)framesMap.get(key)).getConfigMap();//得到这个子纹理的描述信息
						
			com.longevitysoft.android.xml.plist.domain.String frameStr = (com.longevitysoft.android.xml.plist.domain.String)valueMap.get("frame");
			com.longevitysoft.android.xml.plist.domain.String offsetStr = (com.longevitysoft.android.xml.plist.domain.String)valueMap.get("offset");
			com.longevitysoft.android.xml.plist.domain.String sourceColorRectStr = (com.longevitysoft.android.xml.plist.domain.String)valueMap.get("sourceColorRect");
			com.longevitysoft.android.xml.plist.domain.String sourceSizeStr = (com.longevitysoft.android.xml.plist.domain.String)valueMap.get("sourceSize");
			
			
			String frame = frameStr.getValue();//示范: {{1141,47},{125,217}}
			String offset = offsetStr.getValue();//示范: {0,-1.5}
			String sourceColorRect = sourceColorRectStr.getValue();//示范:{{0,1},{123,213}}
			String sourceSize = sourceSizeStr.getValue();//示范:{125,219}
			
			// Removing the braces leaves plain comma-separated numbers, e.g.
			// "{{1141,47},{125,217}}" becomes "1141,47,125,217", which splits into x, y, w, h.
			frame = frame.replace("{", "").replace("}", "").trim();
			offset = offset.replace("{", "").replace("}", "").trim();
			sourceColorRect = sourceColorRect.replace("{", "").replace("}", "").trim();
			sourceSize = sourceSize.replace("{", "").replace("}", "").trim();
			
			PListFrame pListFrame = new PListFrame();
			
			pListFrame.fileName = key;
			
			try {
				String[] frameValue = frame.split(",");
				pListFrame.frame = new Rect(Integer.parseInt(frameValue[0]), Integer.parseInt(frameValue[1]), 
						Integer.parseInt(frameValue[2]), Integer.parseInt(frameValue[3]));
				
				
						
				// Offsets may be fractional, such as "-1.5" in the sample above; they are cut to ints.
				String[] offsetValue = offset.split(",");
				// The cast truncates toward zero, so "0,-1.5" gives Offset(0, -1).
				pListFrame.offset = new Offset((int) Float.parseFloat(offsetValue[0]), (int) Float.parseFloat(offsetValue[1]));
				
				
				String[] sourceColorRectValue = sourceColorRect.split(",");
				// Uses Integer.parseInt, so a fractional value here throws and drops the frame;
				// "{{0,1},{123,213}}" gives Rect(0, 1, 123, 213).
				pListFrame.sourceColorRect = new Rect(Integer.parseInt(sourceColorRectValue[0]), Integer.parseInt(sourceColorRectValue[1]), 
						Integer.parseInt(sourceColorRectValue[2]), Integer.parseInt(sourceColorRectValue[3]));
				
				
				
				String[] sourceSizeValue = sourceSize.split(",");
				pListFrame.sourceSize = new Size(Integer.parseInt(sourceSizeValue[0]), Integer.parseInt(sourceSizeValue[1]));
				
				
				// Metadata is read again for every frame and the same values go into each one; a
				// missing "size" or "textureFileName" throws here, so every frame is dropped.
				com.longevitysoft.android.xml.plist.domain.String commonStrSize = (com.longevitysoft.android.xml.plist.domain.String)metaMap.get("size");//{2048,1024}
				
				
				com.longevitysoft.android.xml.plist.domain.String commonTextureFileName = (com.longevitysoft.android.xml.plist.domain.String)metaMap.get("textureFileName");
				
				
				String textureSize = commonStrSize.getValue();
				textureSize = textureSize.replace("{", "").replace("}", "").trim();
				pListFrame.textureFileName = commonTextureFileName.getValue();
				
				String[] textureSizeValue = textureSize.split(",");
				// "{2048,1024}" becomes "2048,1024" and then Size(2048, 1024).
				pListFrame.textureSize = new Size(Integer.parseInt(textureSizeValue[0]), Integer.parseInt(textureSizeValue[1]));
				
				// Reached only when every field of this frame parsed.
				list.add(pListFrame);
				
			} catch (Exception e) {
				// Only the current frame is lost; the loop goes on with the next key.
				Log.e("plist", e.getMessage());
			}
		}
		
		return list;
	}
	
	
	/**
	 * Same flow as pListParse, but each frame holds numeric x, y, w, h plus optional oX, oY, oW,
	 * oH, and the atlas data sits under "meta" as image, width and height.
	 */
	public static List<PListFrame> pListParseNumericFrames(InputStream inputStream){
		
		List<PListFrame> list = new ArrayList<PListFrame>();
		
		
		//先解析plist文件 ---begin
		PListXMLParser parse = new PListXMLParser();
		parse.setHandler(new PListXMLHandler());
		try {
			parse.parse(inputStream);
		}
		catch (IOException e) {
			e.printStackTrace();
			Log.e("PList", e.getMessage());
		}
		catch (Exception e) {
			e.printStackTrace();
			Log.e("PList", e.getMessage());
		}
		//先解析plist文件 ---end
			
		PList plist = ((PListXMLHandler)parse.getHandler()).getPlist();
		
		if(plist == null){
			return null;
		}
		
		Map<String, PListObject> root = ((Dict)plist.getRootElement()).getConfigMap();//跟节点
		
		Map<String, PListObject> framesMap = ((Dict)root.get("frames")).getConfigMap();//所有的frames信息
		// This layout names its metadata dict "meta", not "metadata" as pListParse expects.
		Map<String, PListObject> metaMap = ((Dict)root.get("meta")).getConfigMap();//所有的common信息
		
		Iterator<String> iterator = framesMap.keySet().iterator();
		
		
		while(iterator.hasNext()){
			
			String key = iterator.next();//示范: loading_array-0006.png
			
			Map<String, PListObject> valueMap = ((Dict)framesMap.get(key)).getConfigMap();//得到这个子纹理的描述信息
						
			Real frameStrX = (Real)valueMap.get("x");
			Real frameStrY = (Real)valueMap.get("y");
			Real frameStrW = (Real)valueMap.get("w");
			Real frameStrH = (Real)valueMap.get("h");
			
			
			Real oX = (Real)valueMap.get("oX");
			Real oY = (Real)valueMap.get("oY");
			Real oW = (Real)valueMap.get("oW");
			Real oH = (Real)valueMap.get("oH");
			
			// Read on every pass, though the values are the same for all frames.
			com.longevitysoft.android.xml.plist.domain.String imageStr = (com.longevitysoft.android.xml.plist.domain.String)metaMap.get("image");
			com.longevitysoft.android.xml.plist.domain.Integer wStr = (com.longevitysoft.android.xml.plist.domain.Integer)metaMap.get("width");
			com.longevitysoft.android.xml.plist.domain.Integer hStr = (com.longevitysoft.android.xml.plist.domain.Integer)metaMap.get("height");
			
			
			
			PListFrame pListFrame = new PListFrame();
			
			pListFrame.fileName = key;
			
			try {

				// intValue drops any fractional part, e.g. 1141.7 becomes 1141.
				pListFrame.frame = new Rect(frameStrX.getValue().intValue(), frameStrY.getValue().intValue(), 
						frameStrW.getValue().intValue(), frameStrH.getValue().intValue());
				
				
				// Both offset values must be present; if only one is, the offset falls back to
				// zero.
				if(oX != null && oY != null){					
					pListFrame.offset = new Offset(oX.getValue().intValue(), oY.getValue().intValue());
				}
				else{
					pListFrame.offset = new Offset(0, 0);//没有抵消-------默认是0和0
				}
				
				

				// Example: a frame with w=125, h=217 and no oW/oH gets sourceSize 125x217.
				if(oW != null && oH != null){		
					//恰恰相反，oW和oH就是原子尺寸
					pListFrame.sourceSize = new Size(oW.getValue().intValue(), oH.getValue().intValue());
				}
				else{
					//记住frameW和frameH就是原子尺寸
					pListFrame.sourceSize = new Size(frameStrW.getValue().intValue(), frameStrH.getValue().intValue());//没有抵消-------默认frameW和frameH
				}
				
				
				pListFrame.textureFileName = imageStr.getValue();
				// A missing image, width or height entry throws inside the try, so every frame is
				// dropped.
				pListFrame.textureSize = new Size(wStr.getValue().intValue(), hStr.getValue().intValue());
				
				list.add(pListFrame);
				
			} catch (Exception e) {
				Log.e("plist", e.getMessage());
			}
		}
		
		return list;
	}
	
	
	
	//解析assets中的sprite json描述文件
	public static List<JsonFrame> parseSprite(Context context){
		
		// Returned empty if anything fails before the frames are mapped.
		List<JsonFrame> jsonFrameList = new ArrayList<JsonFrame>();
		
		
		JSONObject wholeJsonObject = null;
		JSONObject metaJsonObject = null;
		try {
			InputStream inputStream = context.getAssets().open("loading_array.json");
			String jsonStr = ConvertStream2Json(inputStream);
			inputStream.close();
			wholeJsonObject = (JSONObject) JSON.parse(jsonStr);
			JSONArray frameJsonArray = wholeJsonObject.getJSONArray("frames");
			
			metaJsonObject = wholeJsonObject.getJSONObject("meta");

			// fastjson maps each frame object onto JsonFrame by matching its keys to the field
			// names.
			jsonFrameList = JSON.parseArray(frameJsonArray.toJSONString(), JsonFrame.class);
			
			
			// Each frame gets the atlas name and its own Size, parsed again from meta "size" on
			// every pass.
			for(JsonFrame frame : jsonFrameList){
				frame.textureSize = JSON.parseObject(metaJsonObject.getJSONObject("size").toJSONString(), Size.class);
				frame.textureName = metaJsonObject.getString("image");
			}
			
		} catch (Exception e) {
			// On failure the list built so far is still returned; if the error comes inside the
			// loop, earlier frames carry texture data and later ones do not.
			e.printStackTrace();
		}
		

		return jsonFrameList;
	}

	

}
