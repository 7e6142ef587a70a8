/*
 * Keeps both channel groups in one flat list, mDatas. Index 0 is the "my" title, followed by the
 * selected channels, then the recommended title, then the unselected channels. The adapter, the
 * span lookup and the drag helper all read this list. Each move method turns group indices into
 * flat positions: my channel i is at i + 1, and recommended channel j is at otherTitle + 1 + j. It
 * then edits the list, notifies the adapter and passes the original group indices to the host's
 * listener. The list is built in onCreateView, so no move can happen before the view exists.
 */
package com.calbedor.jczx.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.jczx.R;
import com.calbedor.jczx.bean.Channel;
import com.calbedor.jczx.listener.OnChannelDragListener;
import com.calbedor.jczx.listener.OnChannelListener;
import com.calbedor.jczx.utils.ConstanceValue;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理弹窗: "我的频道" 与 "频道推荐" 两组。点我的频道移到推荐的最前面, 点推荐频道加到我的频道末尾,
 * 长按我的频道拖动排序。每一步都通过 OnChannelListener 通知宿主, 下标均为各自列表中的下标。
 */
public class ChannelDialogFragment extends DialogFragment implements OnChannelDragListener {

    /**
     * Title rows are entries in this list too, which is why every group index is shifted before
     * use.
     */
    private List<Channel> mDatas = new ArrayList<>();
    private ChannelAdapter mAdapter;
    /**
     * Kept so that a long click can start a drag by hand, because the helper's own long-press drag
     * is turned off.
     */
    private ItemTouchHelper mHelper;
    private OnChannelListener mOnChannelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public static ChannelDialogFragment newInstance(List<Channel> selectedDatas, List<Channel> unselectedDatas) {
        ChannelDialogFragment dialogFragment = new ChannelDialogFragment();
        Bundle bundle = new Bundle();
        // 存副本, 宿主在回调里改它自己的列表
        bundle.putSerializable(ConstanceValue.DATA_SELECTED, new ArrayList<>(selectedDatas));
        bundle.putSerializable(ConstanceValue.DATA_UNSELECTED, new ArrayList<>(unselectedDatas));
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setOnChannelListener(OnChannelListener onChannelListener) {
        mOnChannelListener = onChannelListener;
    }

    /**
     * DialogFragment makes itself its dialog's dismiss listener, so the host registers here and
     * onDismiss forwards the call.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 非浮动主题, 弹窗铺满屏幕
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_channel, container, false);
        view.findViewById(R.id.iv_channel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        processLogic(view.findViewById(R.id.rv_channel));
        return view;
    }

    @SuppressWarnings("unchecked")
    private void processLogic(RecyclerView recyclerView) {
        // The Channel objects from the arguments get their item type overwritten below, which
        // decides the cell type for each group.
        List<Channel> selectedDatas = (List<Channel>) getArguments().getSerializable(ConstanceValue.DATA_SELECTED);
        List<Channel> unselectedDatas = (List<Channel>) getArguments().getSerializable(ConstanceValue.DATA_UNSELECTED);
        // Cleared so that a second onCreateView on the same fragment rebuilds the list instead of
        // appending the groups again.
        mDatas.clear();
        // Title rows are Channel entries with a header type, so the positions of all later cells
        // count them.
        mDatas.add(new Channel(Channel.TYPE_MY, "我的频道", ""));
        for (Channel channel : selectedDatas) {
            channel.setItemType(Channel.TYPE_MY_CHANNEL);
            mDatas.add(channel);
        }
        mDatas.add(new Channel(Channel.TYPE_OTHER, "频道推荐", ""));
        for (Channel channel : unselectedDatas) {
            channel.setItemType(Channel.TYPE_OTHER_CHANNEL);
            mDatas.add(channel);
        }

        mAdapter = new ChannelAdapter();
        // Four columns; the span lookup below gives title rows all four.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = mDatas.get(position).getItemType();
                // 标题占满一行
                return itemType == Channel.TYPE_MY || itemType == Channel.TYPE_OTHER ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only my-channel cells can move; titles and recommended cells get 0 flags, so the
                // helper ignores them.
                if (viewHolder.getItemViewType() != Channel.TYPE_MY_CHANNEL) {
                    return 0;
                }
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Swipe flags are 0, so the empty onSwiped is never triggered.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // 只能在我的频道内移动
                if (target.getItemViewType() != Channel.TYPE_MY_CHANNEL) {
                    return false;
                }
                // The "my" title is at position 0, so subtracting 1 gives my-channel indices; for
                // example, dragging position 3 onto position 1 calls onItemMove(2, 0).
                onItemMove(viewHolder.getAdapterPosition() - 1, target.getAdapterPosition() - 1);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // 由 onStarDrag 开始拖动
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        mHelper.attachToRecyclerView(recyclerView);
    }

    /** "频道推荐" 标题所在的位置, 也等于 我的频道数 + 1 */
    private int getOtherTitlePosition() {
        // Scanned on every call because the title shifts whenever a channel changes group; for
        // example, with 3 my channels it is at 4.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getItemType() == Channel.TYPE_OTHER) {
                return i;
            }
        }
        return mDatas.size();
    }

    @Override
    public void onStarDrag(BaseViewHolder baseViewHolder) {
        mHelper.startDrag(baseViewHolder);
    }

    /** starPos, endPos: 我的频道中的下标; 先移除再插入 */
    @Override
    public void onItemMove(int starPos, int endPos) {
        // Removing and then inserting matches notifyItemMoved; for example, (2, 0) takes position
        // 3 and puts it at 1, pushing the former positions 1 and 2 down by one.
        Channel channel = mDatas.remove(starPos + 1);
        mDatas.add(endPos + 1, channel);
        // Only a move is notified, with no rebind, because the item type is unchanged.
        mAdapter.notifyItemMoved(starPos + 1, endPos + 1);
        if (mOnChannelListener != null) {
            // The host receives group indices, not flat positions, so it can apply the same move
            // to its own selected list.
            mOnChannelListener.onItemMove(starPos, endPos);
        }
    }

    /** starPos: 推荐频道中的下标, endPos: 插入到我的频道中的下标 */
    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        // For example, with 3 my channels the title is at 4, so recommended index 2 is at position
        // 7.
        int from = getOtherTitlePosition() + 1 + starPos;
        Channel channel = mDatas.remove(from);
        channel.setItemType(Channel.TYPE_MY_CHANNEL);
        // A recommended cell always lies after the "my" group, so removing it does not shift this
        // earlier target; endPos equal to the current my-channel count inserts just before the
        // recommended title.
        int to = endPos + 1;
        mDatas.add(to, channel);
        mAdapter.notifyItemMoved(from, to);
        // The item type changed, so the moved cell is refreshed and rebound with its new type.
        mAdapter.notifyItemChanged(to);
        if (mOnChannelListener != null) {
            mOnChannelListener.onMoveToMyChannel(starPos, endPos);
        }
    }

    /** starPos: 我的频道中的下标, endPos: 插入到推荐频道中的下标 */
    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        int from = starPos + 1;
        Channel channel = mDatas.remove(from);
        channel.setItemType(Channel.TYPE_OTHER_CHANNEL);
        // The title is looked up after the removal, so it has already moved up by one. For
        // example, with 3 my channels, moving index 0 removes position 1, the title moves from 4
        // to 3, and endPos 0 inserts at 4.
        int to = getOtherTitlePosition() + 1 + endPos;
        mDatas.add(to, channel);
        mAdapter.notifyItemMoved(from, to);
        // The moved cell now belongs to the other group, so it is rebound for its new item type.
        mAdapter.notifyItemChanged(to);
        if (mOnChannelListener != null) {
            mOnChannelListener.onMoveToOtherChannel(starPos, endPos);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * 频道列表: 标题行 (TYPE_MY / TYPE_OTHER) 与频道格子 (TYPE_MY_CHANNEL / TYPE_OTHER_CHANNEL)。
     */
    class ChannelAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Item types double as view types, so title rows and channel cells get different
            // layouts and holders.
            return mDatas.get(position).getItemType();
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == Channel.TYPE_MY || viewType == Channel.TYPE_OTHER) {
                return new BaseViewHolder(inflater.inflate(R.layout.item_channel_title, parent, false));
            }
            final BaseViewHolder holder = new BaseViewHolder(inflater.inflate(R.layout.item_channel, parent, false));
            // The position is read at click time, not at bind time, because moves shift cells
            // without rebinding them.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // NO_POSITION occurs while a holder is being removed or has not been laid out
                    // yet; such clicks are ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Read before either move, because the move itself changes the title's
                    // position.
                    int otherTitle = getOtherTitlePosition();
                    if (mDatas.get(position).getItemType() == Channel.TYPE_MY_CHANNEL) {
                        // 移到推荐频道的最前面
                        onMoveToOtherChannel(position - 1, 0);
                    } else {
                        // 加到我的频道末尾
                        onMoveToMyChannel(position - otherTitle - 1, otherTitle - 1);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    // Long clicks on recommended cells return false, so normal handling continues
                    // and no drag starts.
                    if (position == RecyclerView.NO_POSITION
                            || mDatas.get(position).getItemType() != Channel.TYPE_MY_CHANNEL) {
                        return false;
                    }
                    // Starts the drag through ItemTouchHelper, because its own long-press
                    // detection is turned off.
                    onStarDrag(holder);
                    return true;
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            Channel channel = mDatas.get(position);
            // Title and channel layouts use different TextView ids, so this branch must match the
            // layout created for this type.
            if (channel.getItemType() == Channel.TYPE_MY || channel.getItemType() == Channel.TYPE_OTHER) {
                ((TextView) holder.itemView.findViewById(R.id.tv_channel_title)).setText(channel.cname);
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tv_channel)).setText(channel.cname);
            }
        }
    }
}
