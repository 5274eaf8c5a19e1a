/*
 * Reports the PLACE_HOLDER row type; fillHolder writes nothing, so the holder's view keeps
 * whatever it already shows.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.support.v7.widget.RecyclerView;

public class PlaceHolderMsg implements FillHolderMessage {
    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {

    }

    @Override
    public int getHolderType() {
        return FillHolderMessage.PLACE_HOLDER;
    }

}
