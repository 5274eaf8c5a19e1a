/*
 * Item decoration that gives every item left spacing, alternates top and bottom spacing between
 * even and odd positions, and adds right spacing only at the end of the list.
 */
package tv.cylenor.cxchatroom.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
   private int childCount;
    public SpacesItemDecoration(int space,int childCount) {
        this.space = space;
        this.childCount =childCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = 0;
        int childPosition = parent.getChildPosition(view);
        if(childPosition %2 ==0){
            outRect.bottom =space/2;
            outRect.top = space;
        }else{
            outRect.bottom =space;
            outRect.top = space/2;
        }

        //right as the last two
       if ((childPosition==childCount-1) || (childPosition == childCount-2) && (childCount%2==0) ){
            outRect.right =space;
        }else{
            outRect.right =0;
        }

    }
}
