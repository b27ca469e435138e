/*
 * A horizontal scroll row whose scroll position holds its state: leftWidth is the closed rest
 * position, and leftWidth plus buttonsWidth is fully open. onMeasure looks up three child views
 * once, and onLayout reads their widths and picks a start position. Touch handling reports drags
 * to an OnSlideListener and snaps the row to one end on release. The listener must be set before
 * any touch, settle or open call, since each of these calls it without a null check.
 */
package com.eltavik.richeditor.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.eltavik.richeditor.R;
import com.eltavik.richeditor.d.SelectionState;

public class SlideButtonView extends HorizontalScrollView {
    private int leftWidth;
    private Boolean open = false;
    private ImageButton deleteButton;
    private RelativeLayout selectLayout;
    private ImageButton modButton;
    private int buttonsWidth;
    private OnSlideListener slidingListener;
    private Boolean initialized = false;
    private boolean canTouch = true;

    public SlideButtonView(Context context) {
        this(context, null);
    }

    public SlideButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // 2 scrolls back to the closed position, 1 scrolls to the start
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 2) {
                smoothScrollTo(leftWidth,0);
            }
            else if(msg.what == 1) {
                smoothScrollTo(0,0);
            }
        }
    };

    public interface OnSlideListener {
        void onSlideOpened(View v);
        void onSlideTouched(SlideButtonView v);
    }

    /**
     * Snaps to the nearer end using half the buttons' width. With leftWidth 100 and buttonsWidth
     * 160, scrollX 180 gives 80 ≥ 80 and opens to 260, while 179 closes back to 100. Only opening
     * notifies the listener.
     */
    public void settleSlide() {
        if(getScrollX() - leftWidth >= buttonsWidth / 2) {
            smoothScrollTo(leftWidth + buttonsWidth, 0);
            open = true;
            slidingListener.onSlideOpened(this);
        }
        else {
            smoothScrollTo(leftWidth,0);
            open = false;
        }
    }

    /**
     * Posts a scroll to 0 through scrollHandler, so the movement runs later on the handler's
     * looper, while the open flag and the listener call take effect at once.
     */
    public void open() {
        Message msg = new Message();
        msg.what = 1;
        scrollHandler.sendMessage(msg);
        open = true;
        slidingListener.onSlideOpened(this);
    }

    public void close() {
        // Does nothing when not open, so repeated calls post no extra scrolls; closing never
        // notifies the listener.
        if(open) {
            Message msg = new Message();
            msg.what=2;
            scrollHandler.sendMessage(msg);
            open = false;
        }
    }

    public int getLeftWidth() {
        return leftWidth;
    }

    public Boolean getOpen() {
        return open;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (changed) {
            // Widths are read only when the layout changed, after super has placed the children;
            // the views were already looked up in onMeasure.
            this.buttonsWidth = deleteButton.getWidth() + modButton.getWidth();
            this.leftWidth = selectLayout.getWidth();

            // A true SelectionState.getSelected() starts the row at scrollX 0, and false starts it
            // at the closed position; scrollTo jumps at once, unlike the smooth scrolls elsewhere.
            if (SelectionState.getSelected()) {
                scrollTo(0,0);
            }
            else {
                scrollTo(leftWidth, 0);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The child lookups run on the first measure only. The ids must exist under this view, or
        // onLayout fails on a null view.
        if (!initialized) {
            deleteButton = findViewById(R.id.delete_item);
            modButton = findViewById(R.id.mod_item);
            selectLayout = findViewById(R.id.select_layout);

            initialized = true;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = true;

        // With canTouch false, every event is consumed, nothing scrolls and the listener hears
        // nothing.
        if (canTouch) {
            switch (ev.getAction()) {
                case  MotionEvent.ACTION_DOWN:
                    slidingListener.onSlideTouched(this);
                    break;

                case MotionEvent.ACTION_MOVE:
                    slidingListener.onSlideTouched(this);
                    break;

                case MotionEvent.ACTION_CANCEL:
                // Release and cancel settle the slide and return without calling super, so the
                // scroll view's own fling does not move the row after it snaps.
                case MotionEvent.ACTION_UP:
                    this.settleSlide();

                    return handled;

                default:
                    break;
            }

            // Down and move events still reach HorizontalScrollView, which performs the drag
            // itself.
            handled = super.onTouchEvent(ev);
        }

        return handled;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public void setSlidingButtonListener(OnSlideListener slidingListener) {
        this.slidingListener = slidingListener;
    }
}
