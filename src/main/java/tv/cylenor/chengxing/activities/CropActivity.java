/*
 * onCreate decodes the picture, feeds the aspect and output-size extras to the crop view and wires
 * the two buttons. OK runs saveCrop, which scales the cropped area and writes the file before it
 * sets the result.
 */
package tv.cylenor.chengxing.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.utils.img.BitmapUtil;

/**
 * Crops the picture at the "image-path" extra with the aspect "aspectX":"aspectY", scales the crop
 * to "outputX" by "outputY" and writes it as JPEG to the avatar file that InfoEditActivity reads
 * (cylenor/tmp/avatar.jpg on external storage), then returns RESULT_OK. Cancel, or a picture that
 * cannot be decoded, returns RESULT_CANCELED.
 */
public class CropActivity extends BaseActivity {

    private CropImageView cropImageView;
    private int outputX;
    private int outputY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Bitmap bitmap = BitmapUtil.decodeFile(getIntent().getStringExtra("image-path"));
        // The return stops onCreate here, so the crop view and buttons are never set up without a
        // picture.
        if (bitmap == null) {
            showToast("无法读取图片");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // A caller that passes no size gets 300 by 300; the aspect below defaults to 1:1.
        outputX = getIntent().getIntExtra("outputX", 300);
        outputY = getIntent().getIntExtra("outputY", 300);
        cropImageView = (CropImageView) findViewById(R.id.crop_image);
        // The fixed ratio keeps the crop frame at aspectX:aspectY, so 4 and 3 keep it 4:3 whatever
        // size the user drags it to.
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setAspectRatio(getIntent().getIntExtra("aspectX", 1), getIntent().getIntExtra("aspectY", 1));
        cropImageView.setImageBitmap(bitmap);

        findViewById(R.id.crop_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void saveCrop() {
        // The crop is stretched to exactly outputX by outputY. A 1:1 crop scaled to 300 by 300
        // keeps its shape, but a crop whose ratio differs from outputX:outputY does not.
        Bitmap cropped = Bitmap.createScaledBitmap(cropImageView.getCroppedImage(), outputX, outputY, true);
        File file = new File(Environment.getExternalStorageDirectory() + "/cylenor/tmp/avatar.jpg");
        // Creates cylenor/tmp when it is missing; an existing avatar file is overwritten.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存图片失败");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
