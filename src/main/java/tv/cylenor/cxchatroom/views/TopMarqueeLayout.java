/*
 * Shows a gift event from the event bus as an animated banner with sender, receiver, count, gift
 * name and gift picture. Events arrive in onEventMainThread and pass to changeMarquee, which shows
 * one at a time and queues any that arrive while the animation plays. onAnimationEnd first drains
 * that queue, then replays the newest event from lastItemQueue, then asks the hosting IChatRoom to
 * hide the banner. init registers with EventBus, so unReg must be called when the view is
 * discarded.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.activities.IChatRoom;
import tv.cylenor.cxchatroom.messages.events.RunWayEvent;

public class TopMarqueeLayout extends RelativeLayout {
    TextView s_nickname, d_nickname, gift_count, gift_name;
    ImageView gift_img;
    IChatRoom activity;
    /**
     * Events that arrived while an animation was playing, shown first in, first out.
     */
    Queue<RunWayEvent> queue = new LinkedList<>();
    /**
     * Holds five copies of the newest event, replayed one per animation once the main queue is
     * empty.
     */
    Queue<RunWayEvent> lastItemQueue = new LinkedList<>();
    /**
     * Field initialisers run after the super constructor, so getContext() already returns the
     * view's context here.
     */
    Animation mAnim = AnimationUtils.loadAnimation(getContext(), R.anim.playanim);


    public TopMarqueeLayout(Context context) {
        super(context);
        init();
    }

    public TopMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopMarqueeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        EventBus.getDefault().register(this);
        LayoutInflater.from(getContext()).inflate(R.layout.runway_layout, this, true);
        s_nickname = (TextView) findViewById(R.id.runway_msg_nickname);
        d_nickname = (TextView) findViewById(R.id.runway_msg_to_nickname);
        gift_count = (TextView) findViewById(R.id.runway_gift_count);
        gift_name = (TextView) findViewById(R.id.runway_gift_name);
        gift_img = (ImageView) findViewById(R.id.runway_gift_pic);
        // The context must implement IChatRoom, or this cast throws.
        activity = (IChatRoom) getContext();
    }


    private void changeMarquee(RunWayEvent data) {
        // The animation counts as running only once it has started and not yet ended, so before
        // the first start and after each end the event is shown at once.
        if (!mAnim.hasEnded() && mAnim.hasStarted()) {
            queue.offer(data);
        } else {
            s_nickname.setText(data.getFromNickName());
            d_nickname.setText(data.getToNickName());
            gift_count.setText(data.getGiftCount() + "个");
            gift_name.setText(data.getGiftName());
            Picasso.with(getContext()).load(data.getGiftUrl()).into(gift_img);
            activity.showTopRunway();
            startAnimation(mAnim);
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        RunWayEvent data = queue.poll();
        if (data != null) {
            changeMarquee(data);
        } else {
            if (lastItemQueue.size() > 0) {
                changeMarquee(lastItemQueue.poll());
            } else {
                activity.hideTopRunway();
            }
        }
    }


    /**
     * Example: a single event arriving with nothing playing is shown, then replayed five times
     * from lastItemQueue, six showings in all, before hideTopRunway is called.
     */
    public void onEventMainThread(RunWayEvent runWayEvent) {
        setVisibility(View.VISIBLE);
        changeMarquee(runWayEvent);
        lastItemQueue.clear();
        for (int i = 0; i < 5; i++) {
            lastItemQueue.add(runWayEvent);
        }
    }

    public void stopAnim() {
        queue.clear();
        lastItemQueue.clear();
        mAnim.cancel();
    }

    public void unReg() {
        EventBus.getDefault().unregister(this);
    }

}
