/*
 * Turns raw touch events into a pan-and-pinch view matrix, and into tap, long-press and focus
 * callbacks given in content coordinates. onTouchEvent sends each pointer to onPointerDown,
 * onPointerMove or onPointerUp. These keep the live pointers in a map keyed by pointer id and
 * update the shared translate, scale, focus and span fields. Each gesture matrix is the base
 * matrix (base scale, then base translate), followed by the user pan and a scale about the view
 * center, and it goes to the MatrixListener. notifyFocusChanged and notifyTap undo that chain for
 * the ZoomListener. Set the view bounds, the zoom listener and the base values before gestures
 * arrive, since moves, taps and animations read them directly.
 */
package com.calravik.lotus.presentation.view.custom.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

public class TouchZoomHandler {

    /**
     * Applied first in the base matrix, and divided out last when a screen point is mapped back to
     * content.
     */
    private float baseScale;
    private float baseX;
    /**
     * Base translation in screen pixels, applied after baseScale; it is subtracted before the
     * division by baseScale when mapping back.
     */
    private float baseTranslateX;
    private float baseTranslateY;
    /**
     * Rebuilt by applyBaseMatrix; every gesture matrix starts by concatenating it.
     */
    private Matrix baseMatrix;
    /**
     * Null until the first snap-back animation; a running one is cancelled when a second pointer
     * comes down.
     */
    private ValueAnimator animator;
    /**
     * Live pointers; each sample keeps the time of its own down event and the pointer's latest
     * position.
     */
    private Map<Integer,PointSample> pointers;
    private final MatrixListener matrixListener;
    /**
     * Together with downX, the single-pointer down position used for the slop tests.
     */
    private float downY;
    /**
     * Pixels a pointer may move, measured on its larger axis, and still count as a tap.
     */
    private float touchSlop = 25;
    private ZoomListener listener;
    /**
     * First-down position that onLongPress reports as focus.
     */
    private float longPressX;
    private float longPressY;
    /**
     * Set by the delayed long-press runnable; while true, new downs are ignored and moves only
     * report focus.
     */
    private boolean longPressed;
    private boolean tapToZoom = false;

    public TouchZoomHandler(MatrixListener listener){
        matrixListener = listener;
     handler = new Handler();
    pendingTap = false;
        baseMatrix = new Matrix();
        pointers = new HashMap<>();
    }
    public void setBaseX(float x){
        baseX =x;
    }
    public void setBaseScale(float scale){
        baseScale=scale;
    }
    public void setBaseTranslate(float x,float y){
        baseTranslateX =x;
        baseTranslateY = y;

    }
    /**
     * Scale comes before translate here, so baseTranslate is in screen pixels. Resetting the user
     * zoom afterwards makes the next gesture start from exactly the base view.
     */
    public void applyBaseMatrix() {
        baseMatrix = new Matrix();
        baseMatrix.postScale(baseScale,baseScale);
        baseMatrix.postTranslate(baseTranslateX,baseTranslateY);
        matrixListener.onMatrixChanged(baseMatrix);
        // Until this runs, scale keeps its initial value of 2.
        scale=1;
        translateX =0;
        translateY =0;

    }
    /**
     * Only a running zoom animation is stopped; pointer and long-press state are left as they are.
     */
    public  void stop(){
        cancelAnimation();
    }


    /**
     * Does nothing when no animator exists yet or when it has already finished.
     */
    private void cancelAnimation(){
        if(animator!=null&& animator.isRunning()){
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
    }

    /**
     * Returns true for down, move and up actions so the view keeps receiving the gesture.
     * ACTION_CANCEL drops the gesture's pointers, pending tap and long press; it and any other
     * action return false.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // The first pointer's down and up are matched on the raw action, and extra pointers on the
        // masked action; actionIndex picks the pointer that changed.
        int action = event.getAction();
        int actionIndex = event.getActionIndex();
        boolean retVal=false;
        if(action ==MotionEvent.ACTION_DOWN||event.getActionMasked()==MotionEvent.ACTION_POINTER_DOWN){
            onPointerDown(event.getPointerId(actionIndex),event.getX(actionIndex),event.getY(actionIndex));
            retVal=true;
        }else if(event.getAction()==MotionEvent.ACTION_MOVE){
            // A move event carries every pointer, so each is updated; ids missing from the map are
            // skipped inside onPointerMove.
            for(int i=0;i<event.getPointerCount();i++){
                onPointerMove(event.getPointerId(i),event.getX(i),event.getY(i));
            }
            retVal=true;
        }else if(event.getAction()==MotionEvent.ACTION_UP||event.getActionMasked()==MotionEvent.ACTION_POINTER_UP){
            onPointerUp(event.getPointerId(actionIndex),event.getX(actionIndex),event.getY(actionIndex));
            retVal=true;
        }else if(event.getActionMasked()==MotionEvent.ACTION_CANCEL){
            cancelLongPress();
            longPressed=false;
            pointers.clear();
        }
        return retVal;
    }
    /**
     * User zoom about the view center, on top of the base matrix. Releasing the last finger
     * outside the range 1 to 12 animates it back into range.
     */
    private float scale = 2;
    /**
     * User pan in screen pixels, divided by scale as each move happens and applied before the
     * center scale.
     */
    private float translateX;
    private float translateY;
    /**
     * Pinch baseline, taken whenever the pointer set changes, so scale = span / initialSpan *
     * initialScale; e.g. 300 / 200 * 2 gives 3.
     */
    private float initialSpan;
    private float initialScale;
    /**
     * Average pointer position at the last update; pan deltas are measured from it.
     */
    private float focusX;
    private float focusY;
    private float downX;
    private Rect viewBounds;


    public void setViewBounds(Rect bounds) {
        viewBounds = bounds;
    }

    private Handler handler;
    private boolean pendingTap;
    private void onPointerDown(int pointerId, float x, float y) {
        // While a long press is active, a new pointer is never added to the map, so its later
        // moves and ups are ignored too.
        if(longPressed){
            return;
        }
        long pointerDown = System.currentTimeMillis();
        pointers.put(pointerId, new PointSample(pointerDown, x,y));
        // Only the first pointer arms the pending tap and the 500 ms long press; a second pointer
        // cancels both.
        if(pointers.size()==1) {
            pendingTap =true;
            longPressX = x;
            longPressY =y;
            // a single pointer held for 500 ms turns into a long press
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLongPress();
                }
            },500);
        }else if(!longPressed){
            cancelLongPress();
        }else{
           return;
        }
        // A second finger stops any snap-back animation, so the pinch starts from the scale shown
        // on screen.
        if(pointers.size()>1) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            // far-off down point so that a multi-touch gesture never counts as a tap
            downX=-10000;
            downY=-10000;
        }else{
            downX =x;
            downY =y;
        }
        // Re-centering the focus and span on the new pointer set keeps the picture from jumping
        // when a finger is added.
        float avgX =0,avgY=0;
        for (Map.Entry<Integer,PointSample> pointEntry: pointers.entrySet() ) {
            PointSample sample = pointEntry.getValue();
            PointF point = sample.point;
            avgX+=point.x;
            avgY+=point.y;

        }
        avgX/=pointers.size();
        avgY/=pointers.size();
        focusX=avgX;
        focusY=avgY;
        initialSpan=pointerSpan();
        initialScale=scale;
    }

    /**
     * The handler only ever receives the long-press runnable, so clearing all its callbacks
     * cancels exactly that. Clearing pendingTap lets moves start panning.
     */
    private void cancelLongPress() {
        pendingTap =false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the handler's looper 500 ms after the first down, unless it was cancelled before
     * then.
     */
    private void onLongPress() {
        longPressed =true;
        notifyFocusChanged(longPressX, longPressY);
    }

    /**
     * Distance between the first two entries in the HashMap's iteration order, which need not be
     * touch order; any further pointers are ignored. Returns 0 below two pointers. For example,
     * (0,0) and (30,40) give 50.
     */
    private float pointerSpan(){
        float retVal=0;
        PointF p1 = null,p2 = null;
        if(pointers.size()>=2) {
            for (Map.Entry<Integer,PointSample> pointEntry: pointers.entrySet() ) {
                PointSample sample = pointEntry.getValue();
                if(p1==null){
                    p1 =sample.point;
                }else if(p2==null){
                    p2 =sample.point;
                }else{
                    break;
                }

            }
            float dX = p2.x - p1.x;
            float dY = p2.y - p1.y;
            retVal = (float) Math.hypot(dX,dY);

        }
        return retVal;
    }

    /**
     * During a long press a move only reports focus. With tapToZoom (the brush) a single pointer
     * never pans; once held past 300 ms or moved beyond the slop, every move reports a tap.
     */
    private void onPointerMove(int pointerId, float x, float y) {
        // Pointers that went down during a long press were never stored, so they are dropped here.
        if(!pointers.containsKey(pointerId)){
            return;
        }
        PointSample sample = pointers.get(pointerId);
        // Only the position is refreshed; the original down time is kept for the tap duration
        // checks.
        pointers.put(pointerId,new PointSample(sample.timeMillis,x,y));
        if(longPressed){
            if(pointers.containsKey(pointerId)){
                notifyFocusChanged(x, y);
            }
            return;
        }
        long now = System.currentTimeMillis();
        if(tapToZoom&&pointers.size()==1){
            if(now>(sample.timeMillis+300)||!isWithinTapSlop(x,y)){
                notifyTap(x,y,tapToZoom,false);
                cancelLongPress();
            }
            return;
        }
        // A single finger leaving the slop cancels the long press and the pending tap, so this
        // same move starts to pan.
        if(!longPressed&&pointers.size()==1&&!isWithinTapSlop(x,y)){
            cancelLongPress();
        }
        // While a single finger is still within the slop, the matrix is left unchanged.
        if(pendingTap){
            return;
        }
        Matrix matrix = new Matrix();
        float avgX =0,avgY=0;
        for (Map.Entry<Integer,PointSample> pointEntry: pointers.entrySet() ) {
            PointF point = pointEntry.getValue().point;
            avgX+=point.x;
            avgY+=point.y;

        }
        avgX/=pointers.size();
        avgY/=pointers.size();
        // The delta is divided by scale because the translation comes before the center scale. For
        // example, a 30 px move at scale 3 adds 10, which becomes 30 px on screen again.
        float dX = (avgX-focusX);
        float dY = (avgY-focusY);

        translateX +=dX/scale;
        translateY +=dY/scale;

        focusX=avgX;
        focusY=avgY;

        if(pointers.size()>1){
            float span = pointerSpan();
            // A zero span is skipped so the scale never drops to 0.
            if(span!=0){
                scale=(span/initialSpan)*initialScale;
            }
        }
        float centerX = viewBounds.centerX();
        float centerY = viewBounds.centerY();

        // Base, then user pan, then scale about the view center; applyMatrix and the zoom-in
        // animation build the same chain.
        matrix.postConcat(baseMatrix);
        matrix.postTranslate(translateX,translateY);
        matrix.postTranslate(-centerX,-centerY);
        matrix.postScale(scale,scale);
        matrix.postTranslate(centerX,centerY);

        matrixListener.onMatrixChanged(matrix);

    }

    /**
     * Reports content and screen coordinates together. Example: center (500,500), scale 2,
     * translate (10,0), base scale 1 and base translate 0; then x=700 gives (700-500)/2+500-10 =
     * 590.
     */
    private void notifyFocusChanged(float x, float y) {
        // un scale around the view center
        // un translate
        // get inversed [x:y] from base matrix
        float centerX = viewBounds.centerX();
        float centerY = viewBounds.centerY();
        float unscaleX = (x-centerX)/scale;
        float unscaleY = (y-centerY)/scale;
        unscaleX+=centerX;
        unscaleY+=centerY;
        unscaleX-=translateX;
        unscaleY-=translateY;
        unscaleX-=baseTranslateX;
        unscaleY-=baseTranslateY;
        unscaleX/=baseScale;
        unscaleY/=baseScale;

        listener.onPointerMoved(unscaleX, unscaleY, x, y);

    }
    /**
     * Compares the larger axis move with the slop, and a move of exactly the slop still counts.
     * For example, a move of (20,26) is outside, because 26 > 25.
     */
    private boolean isWithinTapSlop(float x, float y){
        float xMove = Math.abs(x-downX);
        float yMove = Math.abs(y-downY);
        float diff  = (yMove>xMove?yMove:xMove);
        if(diff>touchSlop){
            return false;
        }
        return true;
    }
    private void onPointerUp(int pointerId, float x, float y) {
        if(!pointers.containsKey(pointerId)){
            return;
        }
        // The final pinch scale is captured before the lifted pointer leaves the map.
        if(pointers.size()>1){
            float span = pointerSpan();
            if(span!=0){
                scale=(span/initialSpan)*initialScale;
            }
        }
        // Lifting any tracked pointer ends the long press, but only that pointer is removed from
        // the map.
        if(longPressed){
            if(pointers.containsKey(pointerId)) {
                listener.onLongPressEnd();
                longPressed = false;
                pointers.remove(pointerId);
            }
            return;
        }else{
            cancelLongPress();
        }

        // A lone finger lifted within 300 ms and moved less than touchSlop (strictly less, unlike
        // isWithinTapSlop) reports a tap at its last stored position. The tap is sent with
        // detached and doubleTap both set to true.
        if(pointers.size()==1){
            PointSample sample = pointers.get(pointerId);
            long now = System.currentTimeMillis();
            long timeDown = now-sample.timeMillis;

            float xMove = Math.abs(x-downX);
            float yMove = Math.abs(y-downY);
            float diff  = (yMove>xMove?yMove:xMove);
            if(timeDown<300&&diff<touchSlop){
                PointF point = sample.point;
                notifyTap(point.x,point.y,true,true);
                pointers.remove(pointerId);
                return;
            }
        }

        pointers.remove(pointerId);

        // The remaining pointers become the new focus and pinch baseline, so lifting one finger of
        // a pinch causes no jump.
        float avgX =0,avgY=0;
        for (Map.Entry<Integer,PointSample> pointEntry: pointers.entrySet() ) {
            PointF point = pointEntry.getValue().point;
            avgX+=point.x;
            avgY+=point.y;
        }
        avgX/=pointers.size();
        avgY/=pointers.size();
        focusX=avgX;
        focusY=avgY;
        initialSpan=pointerSpan();
        initialScale=scale;
        // Snap-back happens only after the last finger lifts: above 12, scale animates down to 12,
        // and below 1 it animates up to 1. An animation that is already running is not restarted.
        if(pointers.size()<1){
            if(scale>12){
                if(animator==null) {
                    animateZoom(true);
                }else if(!animator.isRunning()){
                    animateZoom(true);

                }
            }else if(scale<1){
                if(animator==null) {
                    animateZoom(false);
                }else if(!animator.isRunning()){
                    animateZoom(false);

                }
            }
        }
    }

    /**
     * Uses the same inverse mapping as notifyFocusChanged; detached and doubleTap are passed
     * straight to the listener.
     */
    private void notifyTap(float x, float y, boolean detached, boolean doubleTap) {

        float centerX = viewBounds.centerX();
        float centerY = viewBounds.centerY();
        float unscaleX = (x-centerX)/scale;
        float unscaleY = (y-centerY)/scale;
        unscaleX+=centerX;
        unscaleY+=centerY;
        unscaleX-=translateX;
        unscaleY-=translateY;
        unscaleX-=baseTranslateX;
        unscaleY-=baseTranslateY;
        unscaleX/=baseScale;
        unscaleY/=baseScale;


        listener.onTap(unscaleX, unscaleY, detached,doubleTap);
    }


    /**
     * With true, scale animates from its current value to 12 in 200 ms and the pan is left alone.
     * With false, it animates to 1 while the pan shrinks toward zero.
     */
    private void animateZoom(boolean in){
        cancelAnimation();

        if(in){
            animator = ValueAnimator.ofFloat(scale, 12);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scale = ((float) animation.getAnimatedValue());
                    float centerX = viewBounds.centerX();
                    float centerY = viewBounds.centerY();

                    Matrix matrix = new Matrix();

                    matrix.postConcat(baseMatrix);

                    matrix.postTranslate(translateX,translateY);
                    matrix.postTranslate(-centerX,-centerY);
                    matrix.postScale(scale,scale);
                    matrix.postTranslate(centerX,centerY);

                    matrixListener.onMatrixChanged(matrix);
                }
            });

        }else{
            final float startScale = scale;
            animator = ValueAnimator.ofFloat(scale, 1);
            animator.setDuration(200);
            final float startX = translateX;
            final float startY = translateY;
            final float diff = 1-startScale;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scale = (float) animation.getAnimatedValue();
                    // p falls from 1 to 0 over the animation; e.g. startScale 0.5 and scale 0.75
                    // give 1-(0.25/0.5) = 0.5, so the pan is halved. diff is never zero here
                    // because this branch runs only when scale < 1.
                    float p =  1-(scale-startScale)/diff;

                    translateX = startX*p;
                    translateY = startY*p;
                    applyMatrix();
                }
            });
        }
        animator.start();
    }

    /**
     * Rebuilds the full view matrix from the current fields and publishes it.
     */
    private void applyMatrix() {
        Matrix matrix = new Matrix();

        matrix.postConcat(baseMatrix);
        matrix.postTranslate(translateX,translateY);

        float centerX = viewBounds.centerX();
        float centerY = viewBounds.centerY();

        matrix.postTranslate(-centerX,-centerY);
        matrix.postScale(scale,scale);
        matrix.postTranslate(centerX,centerY);

        matrixListener.onMatrixChanged(matrix);
    }

    public void setTapToZoom(boolean tapToZoom) {
        this.tapToZoom=tapToZoom;
    }

    /**
     * Time of the pointer's down event and its latest position.
     */
    static class PointSample {

        public long timeMillis;
        public PointF point;

        PointSample(long timeMillis, float x, float y){
            this.timeMillis=timeMillis;
            this.point = new PointF(x,y);
        }

    }


    /**
     * Positions passed to these callbacks are in content coordinates; onPointerMoved also gets the
     * raw screen point.
     */
    public interface ZoomListener {
        void onPointerMoved(float x, float y,float pX, float pY);
        void onLongPressEnd();

        void onTap(float x, float y, boolean tap, boolean doubleTap);
    }

    public void setZoomListener(ZoomListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the full view matrix each time it changes.
     */
    public interface MatrixListener {
        void onMatrixChanged(Matrix matrix);
    }
}
