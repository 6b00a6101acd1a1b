/*
 * Stand-in for the SlidingMenu library, which no registry here serves: a small working menu with
 * the members that the app calls. attachToActivity lays it over the activity's content; the menu
 * (left only) covers the content but for the behind offset, and opens and closes at once, with no
 * dragging, touch modes or fade.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout menuFrame;

    public SlidingMenu(Context context) {
        super(context);
        menuFrame = new FrameLayout(context);
        menuFrame.setClickable(true);
        TypedArray background = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        menuFrame.setBackgroundColor(background.getColor(0, Color.WHITE));
        background.recycle();
        menuFrame.setVisibility(GONE);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setFadeDegree(float degree) {
    }

    /** The width of content left in sight beside the open menu. */
    public void setBehindOffset(int offset) {
        ((LayoutParams) menuFrame.getLayoutParams()).rightMargin = offset;
        menuFrame.requestLayout();
    }

    /** Moves the activity's content into this view, under the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View above = content.getChildAt(0);
        content.removeView(above);
        addView(above, 0);
        content.addView(this);
    }

    public void setMenu(int layoutId) {
        menuFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, menuFrame);
    }

    public void showMenu() {
        menuFrame.setVisibility(VISIBLE);
    }

    public void showContent() {
        menuFrame.setVisibility(GONE);
    }
}
