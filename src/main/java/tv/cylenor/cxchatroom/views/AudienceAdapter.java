/*
 * ListView adapter over a list of ManagerEntity rows, choosing per row between the visitor-count
 * layout and the audience layout. Audience rows reuse a ViewHolder kept in the view's tag, load
 * the avatar through Picasso with CircleTransform, and pick the level icon from ResourceMap.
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
import tv.cylenor.cxchatroom.utils.Responses.ManagerEntity;
import tv.cylenor.cxresources.ResourceMap;

/**
 * Audience rows: round avatar, nickname and user level. The type 1 row that AudienceView appends
 * shows the visitor count instead.
 */
public class AudienceAdapter extends BaseAdapter {

    private Context context;
    private List<ManagerEntity> data;

    public AudienceAdapter(Context context, List<ManagerEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView index it directly, which ListView only
        // does for positions below this count.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so an id does not follow its entry when the list changes.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make ListView recycle each layout only into rows of its own kind, so a visitor
        // row, which has no ViewHolder tag, never reaches the holder path.
        return 2;
    }

    @Override
    public int getItemViewType(int i) {
        // Any type other than 1 uses the audience layout.
        return data.get(i).getType() == 1 ? 1 : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ManagerEntity entity = data.get(i);
        if (getItemViewType(i) == 1) {
            if (view == null) {
                // The visitor row keeps no holder and looks up its text view on every bind; a
                // visitorCount of 12 shows as 游客12人.
                view = LayoutInflater.from(context).inflate(R.layout.audience_item_2, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.info)).setText("游客" + entity.getVisitorCount() + "人");
            return view;
        }
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.audience_item, viewGroup, false);
            holder.head = (ImageView) view.findViewById(R.id.head);
            holder.nickname = (TextView) view.findViewById(R.id.nickname);
            holder.level = (ImageView) view.findViewById(R.id.leve_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nickname.setText(entity.getNickName());
        // Calling into on a recycled ImageView makes Picasso drop that view's earlier load in
        // favour of this one.
        Picasso.with(context).load(entity.getAvatar()).transform(new CircleTransform()).into(holder.head);
        // The first USER_LEVEL entry gives the icon; without one the icon is hidden.
        holder.level.setVisibility(View.GONE);
        // Hiding first matters for recycled rows, which would otherwise keep the previous user's
        // icon.
        if (entity.getLevelList() != null) {
            for (ManagerEntity.LevelListEntity level : entity.getLevelList()) {
                if ("USER_LEVEL".equals(level.getLevelType())) {
                    holder.level.setImageResource(ResourceMap.getResourceMap().getUserLevelIconRes(level.getLevelValue()));
                    holder.level.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        return view;
    }

    static class ViewHolder {
        ImageView head;
        TextView nickname;
        ImageView level;
    }
}
