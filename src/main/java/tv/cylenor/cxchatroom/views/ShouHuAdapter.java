/*
 * List adapter that shows guard entries, each row with a circular avatar loaded by Picasso and a
 * nickname. Rows are recycled through a ViewHoler stored in the row's tag, so findViewById runs
 * only when a row is first inflated.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.utils.Responses.GuardInfo;

public class ShouHuAdapter extends BaseAdapter {
    private Context context;
    private List<GuardInfo> guardInfos;

    public ShouHuAdapter(Context context, List<GuardInfo> guardInfos) {
        this.context = context;
        this.guardInfos = guardInfos;
    }
    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the list shows nothing instead of failing.
        return guardInfos == null || guardInfos.isEmpty()?0:guardInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return guardInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler viewHoler;
        // With no recycled row available, a new row is inflated and its two child views are cached
        // in a new holder.
        if (convertView == null){
            viewHoler =new ViewHoler();
            convertView = LayoutInflater.from(context).inflate(R.layout.shouhu_item,null);
            viewHoler.avatar = (ImageView) convertView.findViewById(R.id.head_shouhu);
            viewHoler.nickname=(TextView) convertView.findViewById(R.id.nickname);

            convertView.setTag(viewHoler);
        }else{
            viewHoler = (ViewHoler) convertView.getTag();
        }
        GuardInfo guardInfo= guardInfos.get(position);
        // The avatar is requested again on every bind, reused rows included, so a reused row shows
        // the image for its new position.
        Picasso.with(context).load(guardInfo.getAvatar()).transform(new CircleTransform()).into(viewHoler.avatar);
        viewHoler.nickname.setText(""+guardInfo.getNickName());
        return convertView;
    }

    static class ViewHoler {
        ImageView avatar;
        TextView nickname;
    }
}
