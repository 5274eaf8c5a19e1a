/*
 * Binds a ranked list of fans to rows that show a rank number, avatar, nickname, value and level
 * icon. Rows are reused through a ViewHoler stored as the row's tag, and the first three ranks get
 * a highlighted badge.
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
import tv.cylenor.cxchatroom.utils.Responses.FansListInfo;
import tv.cylenor.cxresources.ResourceMap;

public class FansAdapter extends BaseAdapter {

    private Context context;
    private List<FansListInfo.DataEntity.ListEntity> data;

    public FansAdapter(Context context, List<FansListInfo.DataEntity.ListEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the adapter can be built before any data
        // arrives.
        int count = 0;
        if (data != null && !data.isEmpty()) {
            count = data.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the fan entry; callers that need the entry must read the list
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoler holer = null;
        if (view == null) {
            holer = new ViewHoler();
            view = LayoutInflater.from(context).inflate(R.layout.fans_item, null);
            holer.positionView = (TextView) view.findViewById(R.id.position);
            holer.avatarView = (ImageView) view.findViewById(R.id.avatar);
            holer.nameView = (TextView) view.findViewById(R.id.name);
            holer.valueView = (TextView) view.findViewById(R.id.value);
            holer.levelView = (ImageView) view.findViewById(R.id.level);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }
        // Ranks are one-based, so position 0 shows 1.
        holer.positionView.setText((i + 1) + "");
        // Positions 0 to 2 (ranks 1 to 3) get the red badge with white text. The else branch
        // resets recycled rows to the gray style.
        if (i < 3) {
            holer.positionView.setBackgroundResource(R.drawable.fans_red);
            holer.positionView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holer.positionView.setBackgroundResource(R.drawable.fans_gray);
            holer.positionView.setTextColor(context.getResources().getColor(R.color.opt_name_color));
        }

        FansListInfo.DataEntity.ListEntity listEntity = data.get(i);
        holer.nameView.setText(listEntity.getNickname());
        // The level number is turned into an icon resource through the shared ResourceMap.
        holer.levelView.setImageResource(ResourceMap.getResourceMap().getUserLevelIconRes(listEntity.getLevel()));
        // The avatar loads asynchronously and is cropped to a circle by CircleTransform.
        Picasso.with(context)
                .load(listEntity.getAvatar())
                .transform(new CircleTransform())
                .into(holer.avatarView);
        holer.valueView.setText(listEntity.getValue() + "");

        return view;
    }

    static class ViewHoler {
        TextView positionView;
        TextView nameView;
        ImageView avatarView;
        TextView valueView;
        ImageView levelView;
    }
}
