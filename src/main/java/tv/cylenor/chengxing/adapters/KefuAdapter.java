/*
 * Shows a list of KufuInfo entries, one row each, with a type-and-name label and a contact
 * account. Rows are inflated from kefu_layout_item_layout and keep a KefuViewHolder in their tag,
 * so the two text views are found only once.
 */
package tv.cylenor.chengxing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.KufuInfo;

public class KefuAdapter extends BaseAdapter{

	private Context context;
	private List<KufuInfo> kefuList;

	public KefuAdapter(Context context,List<KufuInfo> kefuList){
		this.context=context;
		this.kefuList=kefuList;
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so the list asks for no positions.
		return (kefuList!=null && !kefuList.isEmpty())?kefuList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return kefuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KefuViewHolder holder=null;
		if(convertView==null){
			holder=new KefuViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.kefu_layout_item_layout, null);
			holder.typeName=(TextView)convertView.findViewById(R.id.type_name);
			holder.contactAccount=(TextView)convertView.findViewById(R.id.contact_account);
			convertView.setTag(holder);
		}else{
			holder=(KefuViewHolder)convertView.getTag();
		}
		KufuInfo info=kefuList.get(position);
		// Concatenating with "" turns whatever the getters return into text, and a null value
		// shows as "null".
		holder.typeName.setText(""+info.getTypeAndName());
		holder.contactAccount.setText(""+info.getContactAccount());
		return convertView;
	}
}
