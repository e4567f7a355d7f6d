/*
 * Stand-in for ShowCaseView / GuideView (com.github.mreram:showcaseview), which no registry
 * serves: a tutorial overlay that points at one view with a title and a text.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Covers the activity's window, darkens everything but the target view, and shows a white box
 * with the title and text below the target (above it when there is no room below). A touch
 * outside the box closes it and calls the GuideListener.
 */
public class GuideView extends FrameLayout {

    private final Paint dimPaint = new Paint();
    private final LinearLayout messageBox;
    private final View targetView;
    private final DismissType dismissType;
    private final GuideListener guideListener;
    private final Rect targetRect = new Rect();
    private final int margin;

    private GuideView(Context context, String title, String contentText, View targetView,
                      DismissType dismissType, GuideListener guideListener) {
        super(context);
        this.targetView = targetView;
        this.dismissType = dismissType;
        this.guideListener = guideListener;
        float density = context.getResources().getDisplayMetrics().density;
        margin = (int) (16 * density);
        setWillNotDraw(false);
        dimPaint.setColor(Color.argb(0xB3, 0, 0, 0));

        messageBox = new LinearLayout(context);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        messageBox.setPadding(margin, margin / 2, margin, margin / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        messageBox.setBackground(background);
        // The box takes its own touches, so only touches outside it reach the overlay.
        messageBox.setClickable(true);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            messageBox.addView(titleView);
        }
        if (contentText != null) {
            TextView contentView = new TextView(context);
            contentView.setText(contentText);
            contentView.setTextColor(Color.DKGRAY);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageBox.addView(contentView);
        }
        addView(messageBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setClickable(true);
        setOnClickListener(v -> {
            if (this.dismissType == DismissType.outside) {
                dismiss();
            }
        });
    }

    /** Adds the overlay on top of the activity's content. */
    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (guideListener != null) {
                guideListener.onDismiss(targetView);
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateTargetRect();
        int boxWidth = messageBox.getMeasuredWidth();
        int boxHeight = messageBox.getMeasuredHeight();
        int x = targetRect.isEmpty() ? (getWidth() - boxWidth) / 2 : targetRect.centerX() - boxWidth / 2;
        x = Math.max(margin, Math.min(getWidth() - boxWidth - margin, x));
        int y;
        if (targetRect.isEmpty()) {
            y = (getHeight() - boxHeight) / 2;
        } else if (targetRect.bottom + margin + boxHeight <= getHeight()) {
            y = targetRect.bottom + margin;
        } else {
            y = Math.max(0, targetRect.top - margin - boxHeight);
        }
        messageBox.layout(x, y, x + boxWidth, y + boxHeight);
    }

    /** The target's bounds in this overlay's coordinates; empty without a laid-out target. */
    private void updateTargetRect() {
        targetRect.setEmpty();
        if (targetView == null || targetView.getWidth() == 0 || targetView.getHeight() == 0) {
            return;
        }
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        int left = target[0] - self[0];
        int top = target[1] - self[1];
        targetRect.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    /**
     * In this stub the overlay is only a dark frame around a clear, uncovered rectangle over the
     * target; the library's GuideView also draws an indicator line with a dot linking the target
     * to the message box.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (targetRect.isEmpty()) {
            canvas.drawRect(0, 0, width, height, dimPaint);
            return;
        }
        // Dark all around the target, which stays uncovered.
        canvas.drawRect(0, 0, width, targetRect.top, dimPaint);
        canvas.drawRect(0, targetRect.bottom, width, height, dimPaint);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect.right, targetRect.top, width, targetRect.bottom, dimPaint);
    }

    /** Collects the settings of one GuideView. */
    public static class Builder {

        private final Context context;
        private String title;
        private String contentText;
        private View targetView;
        private DismissType dismissType = DismissType.outside;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, title, contentText, targetView, dismissType, guideListener);
        }
    }
}
