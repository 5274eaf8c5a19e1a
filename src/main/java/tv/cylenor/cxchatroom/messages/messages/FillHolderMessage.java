package tv.cylenor.cxchatroom.messages.messages;

import android.support.v7.widget.RecyclerView;

/**
 * 此接口规定了每条需要添加到列表中的信息的类型
 * 同时提供了填装此类型view的方法
 * 一般使用方法如下:
 * 1.根据需要添加到列表中的信息,创建一个类用于作为Model
 * 2.此Model类实现此接口
 * 3.在getHolderType方法中返回Holder类型
 * 4.在fillHolder方法中添加具体信息处理逻辑
 */
public interface FillHolderMessage {
    //单TextView
    public static final int SINGLE_TEXTVIEW = 1;
    //复杂的多个View
    public static final int COMPLEX_VIEW = 2;
    //占位View
    public static final int PLACE_HOLDER = 3;

    //获取Holder类型
    public int getHolderType();

    //填装Holder
    public void fillHolder(RecyclerView.ViewHolder ViewHolder);
}
