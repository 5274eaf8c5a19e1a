/*
 * Turns a list of TopUser records into ranked rows for a list view. Rows are numbered from 1, and
 * the first three get a different badge. getView inflates a row layout only when there is no
 * recycled view, and keeps the row's child views in a ViewHolder stored as the view's tag. It then
 * fills the rank, avatar, nickname, level icon and value from the TopUser at that position. The
 * list is held by reference, not copied, so the host must call notifyDataSetChanged after changing
 * it.
 */
package tv.cylenor.chengxing.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.TopUser;
import tv.cylenor.chengxing.utils.img.CircleTransform;
import tv.cylenor.cxresources.ResourceMap;

public class TopPeopleAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read colors, and as the Picasso context.
     */
    private Context context;

    /**
     * May be null; getCount then reports no rows.
     */
    private List<TopUser> topUsers;

    public TopPeopleAdapter(Context context, List<TopUser> topUsers) {
        this.context = context;
        this.topUsers = topUsers;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is never called and topUsers.get is
        // never reached on it.
        return (null == topUsers || topUsers.isEmpty()) ? 0 : topUsers.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports disabled, so no row takes clicks or shows a selection highlight.
        return false;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the TopUser; callers that need the record must index
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled rows carry their holder in the tag, so inflation and findViewById happen once
        // per row view, not once per bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_top_rank_item, null);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.rank_gift_num);
            viewHolder.levelIconView = (ImageView) convertView.findViewById(R.id.level_icon);
            viewHolder.rankView = (TextView) convertView.findViewById(R.id.textview_top);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled row may still show the state from an
        // earlier position; only the top row hides its divider.
        if (position == 0) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        // The first three ranks get a highlighted badge
        if (position < 3) {
            // Position 0 shows "1" and position 2 shows "3" on the top badge; text color and
            // background are set in both branches so that recycled rows are reset.
            viewHolder.rankView.setText("" + (position + 1));
            viewHolder.rankView.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.rankView.setBackgroundResource(R.drawable.ic_top_1_3_bg);
        } else {
            // Position 3 shows "4" in the title color on ic_top_4_10_bg.
            viewHolder.rankView.setText("" + (position + 1));
            viewHolder.rankView.setTextColor(context.getResources().getColor(R.color.title));
            viewHolder.rankView.setBackgroundResource(R.drawable.ic_top_4_10_bg);
        }

        // The position is always below getCount, so this index stays in range.
        TopUser user = topUsers.get(position);
        // An empty URL or a failed load falls back to the default header image. Either image is
        // cropped to a circle.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Picasso.with(context)
                    .load(user.getAvatar())
                    .error(R.drawable.ic_default_header)
                    .transform(new CircleTransform())
                    .into(viewHolder.avatarView);
        } else {
            Picasso.with(context).load(R.drawable.ic_default_header).transform(new CircleTransform()).into(viewHolder.avatarView);
        }
        viewHolder.nicknameView.setText(user.getNickname());
        // The match is exact and case-sensitive; a null or different userType falls through to the
        // user-level icon.
        if ("ANCHOR".equals(user.getUserType())) {
            viewHolder.levelIconView.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(user.getLevel()));
        } else {
            viewHolder.levelIconView.setImageResource(ResourceMap.getResourceMap().getUserLevelIconRes(user.getLevel()));
        }
        // Concatenating with an empty string passes the value to setText as text.
        viewHolder.valueView.setText("" + user.getValue());

        return convertView;
    }

    /**
     * Caches the child views of one inflated row so that rebinding a recycled row skips the
     * lookups.
     */
    static class ViewHolder {
        View divider;
        ImageView avatarView;
        TextView nicknameView;
        TextView valueView;
        ImageView levelIconView;
        TextView rankView;

    }
}
