/*
 * A ListView adapter that lays out a list of prize entries two to a row. getCount turns the list
 * size into a row count. getView inflates or reuses a row, fills the left cell from entry
 * position*2 and the right cell from entry position*2+1, and hides the right cell when the list
 * ends on an odd entry. Each cell shows a drawable chosen by reward ratio and a count from
 * getTimes.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ZhongJiangJson;


public class PrizeGiftAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held as passed, and never copied; a null or empty list yields zero rows.
     */
    private List<ZhongJiangJson.ContextEntity.PrizesEntity> datas;

    public PrizeGiftAdapter(Context context,List<ZhongJiangJson.ContextEntity.PrizesEntity> datas){
        this.context = context;
        this.datas = datas;
    }

    /**
     * Caches the six child views of one row in the row's tag, so that recycled rows skip
     * findViewById.
     */
    static class ViewHoler{
        LinearLayout leftGift;
        ImageView leftImage;
        TextView leftText ;
        LinearLayout rightGift;
        ImageView rightImage;
        TextView rightText;
    }


    /**
     * Maps the six listed reward ratios (10, 20, 50, 100, 500, 1000) to their drawables; any other
     * value returns 0.
     */
    private int getReceiceId(int rewardRatio){
        int result = 0;
        switch (rewardRatio){
            case 10:
                result = R.drawable.zj_10;
                break;
            case 20:
                result = R.drawable.zj_20;
                break;
            case 50:
                result = R.drawable.zj_50;
                break;
            case 100:
                result = R.drawable.zj_100;
                break;
            case 500:
                result = R.drawable.zj_500;
                break;
            case 1000:
                result = R.drawable.zj_1000;
                break;
        }
        return result;
    }


    @Override
    public int getCount() {
        // Each row shows two prizes side by side.
        if(datas != null && !datas.isEmpty()){
            // Rounds up so that an odd last entry still gets a row; for example, 5 prizes give
            // 5/2+1 = 3 rows, and 4 prizes give 2.
            return datas.size()%2 == 0 ? datas.size()/2 : datas.size()/2 + 1;
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index, not a prize entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer ;
        if(convertView == null){
            holer = new ViewHoler();
            convertView = LayoutInflater.from(context).inflate(R.layout.zj_gift_item,null);
            holer.leftGift = (LinearLayout) convertView.findViewById(R.id.left_gift);
            holer.leftImage = (ImageView) convertView.findViewById(R.id.left_image);
            holer.leftText = (TextView)convertView. findViewById(R.id.left_tv);
            holer.rightGift = (LinearLayout)convertView. findViewById(R.id.right_gift);
            holer.rightImage = (ImageView)convertView.findViewById(R.id.right_image);
            holer.rightText = (TextView) convertView.findViewById(R.id.right_tv);
            convertView.setTag(holer);
        }else{
            holer = (ViewHoler) convertView.getTag();
        }

        // Row n always has a left entry at index 2n, because getCount never counts a row past the
        // last pair; row 2 reads indices 4 and 5.
        ZhongJiangJson.ContextEntity.PrizesEntity leftData = datas.get(position*2);
        holer.leftImage.setImageResource(getReceiceId(leftData.getRewardRatio()));
        holer.leftText.setText("\u00d7"+leftData.getTimes());
        // The check fails only on the last row of an odd-sized list; with 5 prizes, row 2 has no
        // index 5.
        if(position*2+1 < datas.size()){
            ZhongJiangJson.ContextEntity.PrizesEntity rightData = datas.get(position*2+1);
            // Visibility is set again here because a recycled row may have had its right cell
            // hidden earlier.
            holer.rightGift.setVisibility(View.VISIBLE);
            holer.rightImage.setImageResource(getReceiceId(rightData.getRewardRatio()));
            holer.rightText.setText("\u00d7"+rightData.getTimes());
        }else{
            // INVISIBLE keeps the cell's space in the layout, so the left cell stays where it is
            // in a row that is half full.
            holer.rightGift.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
