/*
 * Shows HotGameHolder titles as randomly colored and sized TextViews scattered over a frame, and
 * swaps them in and out with animations. show (also reached through refresh and touch-down) waits
 * until the previous layout's duration has passed, picks enter and exit animation types, and
 * starts exit animations on the current children. It then calls relayout, which builds the new
 * tags, splits them at the center line and hands each half to placeViews. placeViews pulls tags
 * toward the center and adds them with their enter animation. onGlobalLayout records the size and
 * retries relayout, which runs only while a show request is pending.
 */
package com.zentator.magicemu.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentator.magicemu.entity.HotGameHolder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

/**
 * 可以显示漂浮多个标签的容器。标签的属性，位置和移动路径都随机。 容器属性可以通过方法setKeywords();提供标签的内容
 */
public class CloudTagManager extends FrameLayout implements
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Collection of keywords to display on the cloud.
     */
    private Vector<HotGameHolder> keywords;
    /**
     * Attached to every tag in relayout, so a new listener reaches only tags laid out after it is
     * set.
     */
    private OnClickListener itemClickListener;
    private Random random;
    /**
     * Last size recorded by onGlobalLayout; relayout does nothing while either is zero.
     */
    private int width, height;
    /**
     * Set when a new layout has been requested and not yet performed.
     */
    private boolean layoutPending;
    /**
     * show is ignored until duration ms have passed since lastLayoutTime, which relayout stamps.
     * duration is also the length of every animation (800 ms from init).
     */
    private long lastLayoutTime, duration;

    private GestureDetector gestureDetector;

    /**
     * Alpha animation references.
     */
    private static AlphaAnimation fadeIn, fadeOut;

    /**
     * Scale animation references.
     */
    private static ScaleAnimation scaleDown, scaleUp, scaleIn, scaleOut;

    private static Interpolator interpolator;

    /**
     * One entry is chosen at random for each tag's text color in relayout.
     */
    private int[] colors = new int[] {   
    	Color.parseColor("#FFBB1D"), 
    	Color.parseColor("#FF3C1D"), 
    	Color.parseColor("#3357E8"),
    	Color.parseColor("#1BEC5A"), 
    	Color.parseColor("#E51AE5"), 
    	Color.parseColor("#57D2F7"), 
    	Color.parseColor("#7BF71C"), 
    	Color.parseColor("#F11C94"), 
    	Color.BLACK
    	};
    /**
     * Chosen at random per tag; TextView.setTextSize(float) reads these as scaled pixels.
     */
    private int[] textSizes = new int[] {9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};

	/**
	 * show sets these two as a pair: type 1 gives enter 1 with exit 4, and type 2 gives enter 3
	 * with exit 2.
	 */
	private int exitAnimType;

	/**
	 * Starts at 0, for which createAnimation adds no animation, until show receives 1 or 2; other
	 * show types keep the previous pair.
	 */
	private int enterAnimType;

	/**
	 * Number of children whose exit animation is still running. animateOut sets it and
	 * CloudTagAnimationListener decrements it.
	 */
	int pendingCount;
	/**入场和退场动画的类型*/
	int animType=2;
	
	/**
	 * Sorts the first size entries in place by placement[3], the vertical distance from the center
	 * line, nearest first. Entries past size keep their order. Every tag must carry a
	 * HotGameHolder whose placement is already set.
	 */
	private void sortByDistance(LinkedList<TextView> views, int size) {
		
		// For each i, every later j that is nearer is swapped in, so after the inner loop index i
		// holds the smallest placement[3] in [i, size).
		for(int i = 0; i<size; i++) {
			for (int j = i+1; j<size; j++) {
				HotGameHolder hgh2 = (HotGameHolder) views.get(j).getTag ();
				HotGameHolder hgh1 = (HotGameHolder) views.get(i).getTag ();
				
				if (hgh2.placement [3] < hgh1.placement [3]) {
					TextView view = views.get (i);
					views.set (i, views.get(j));
					views.set (j, view);
				}
			}
		}
	}
	
	/**
	 * Adds one half's tags nearest-first. Each tag scans back from i-1 for an already placed tag
	 * on the same side of center whose horizontal span overlaps its own, and takes the vertical
	 * gap to it (or to the center line if none). A gap wider than scaledHeight moves the tag
	 * toward the center by between half and all of the excess.
	 */
	private void placeViews (LinkedList<TextView> views, int centerX, int centerY, int scaledHeight) {
		int size = views.size ();
		this.sortByDistance(views, size);
		
		for (int i = 0; i<size; i++) {
			
			TextView curr = views.get (i);
			int[] dim = ((HotGameHolder)curr.getTag ()).placement; 
			
			int currentDistance = Math.abs(dim [1] - centerY);
			int targetDistance = currentDistance;
			
			for (int j = i-1; j>=0; j--) {
				TextView prev = views.get(j);
				int left2 = ((HotGameHolder)prev.getTag ()).placement [0];
				int right2 = left2 + ((HotGameHolder)prev.getTag ()).placement [2];
				
				// A product of zero or less means prev is on the other side of the center line, or
				// on it, so it cannot block this tag.
				if ((dim [1] - centerY) * (((HotGameHolder)prev.getTag ()).placement [1] - centerY) <= 0)
					continue;
				
				// Only tags whose horizontal spans overlap can stack above one another.
				if (!rangesOverlap (left2, right2, dim[0], dim[0]+dim[2]))
					continue;
					
				targetDistance = Math.abs(dim [1] - ((HotGameHolder)prev.getTag ()).placement [1]);
				break;
			}
			
			// Example: scaledHeight 40, top 300, center 200, no blocker. targetDistance is 100 and
			// the excess is 60, so diff = max(nextInt(60), 30), between 30 and 59, and the top
			// moves to 241–270. dim[1] cannot equal centerY here, because then targetDistance
			// would be 0.
			if (targetDistance > scaledHeight) {
				int diff = targetDistance - scaledHeight;
				diff = Math.max(random.nextInt (diff), diff >> 1);
				// Multiplies by the sign of the offset from center, so tags on either side move
				// toward the center line.
				diff *= (dim [1] - centerY) / Math.abs ((dim [1] - centerY));
				dim [1] -= diff;
				dim [3] = Math.abs(dim [1] - centerY);
				// This tag's distance changed, so the placed prefix is re-sorted; the backward
				// scan for later tags depends on that order.
				sortByDistance (views, i+1);
			}
			
			LayoutParams params = new LayoutParams(
		            ViewGroup.LayoutParams.WRAP_CONTENT,
		            ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.leftMargin = dim[0];
			params.topMargin = dim[1];
			
			this.addView(curr, params);
			curr.startAnimation(createAnimation (dim, centerX, centerY, enterAnimType));
		}
	}
	
	/**
	 * Treats the ranges as closed, so touching ends count as overlap, e.g. [0,10] and [10,20].
	 * Testing each end of one range inside the other also catches containment in either direction.
	 */
	private boolean rangesOverlap (int start1, int end1, int start2, int end2) {
		return (start2 >= start1 && start2 <= end1) || 
			(end2 >= start1 && end2 <= end1) ||
			(start1 >= start2 && start1 <= end2) ||
			(end1 >= start2 && end1 <= end2);
	}
	
	/**
	 * Removes one random entry from each slot list, so no two tags in a layout share an x or y
	 * slot. relayout creates exactly count slots for count tags, so neither list runs empty.
	 * Elements 2 (width) and 3 (distance) are filled in later by relayout.
	 */
	private int[] randomPosition (Random random, LinkedList<Integer> xPositions, LinkedList<Integer> yPositions, int scaledHeight) {
		int[] position = new int[4];
		
		position [0] = xPositions.remove (random.nextInt (xPositions.size ()));
		position [1] = yPositions.remove (random.nextInt (yPositions.size ()));
		return position;
	}
	
    /**
     * Shared by all three constructors. Registering for global layout is what delivers the size
     * that relayout needs.
     */
    private void init() {
    	lastLayoutTime = 0;
    	duration = 800;
        random = new Random();
        keywords = new Vector<HotGameHolder>(36);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        interpolator = AnimationUtils.loadInterpolator(getContext(),
                android.R.anim.decelerate_interpolator);

        // These are static and rebuilt by each instance's init, so every AnimationSet built
        // afterwards, in any instance, reuses the same objects.
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeOut = new AlphaAnimation(1.0f, 0.0f);

        scaleDown = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f);
        scaleUp = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f);
        
        scaleIn = new ScaleAnimation (0, 1, 0, 1);
        scaleOut = new ScaleAnimation (1, 0, 1, 0);
        
        gestureDetector = new GestureDetector (new CloudTagGestureListener (this));
    }

	public CloudTagManager(Context context) {
        super(context);
        init();
    }

    public CloudTagManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CloudTagManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    /**
     * dim holds the left, top and width of a tag. Type 1 fades in, shrinks from double size and
     * slides in from twice the tag center's offset from the container center. Type 2 fades out,
     * grows and slides outward the same way. Type 3 fades in, grows from zero and slides from the
     * container center to the tag's top-left. Type 4 fades out and shrinks back toward the center.
     * Any other type gives an empty set. Example: left 250, width 100, centerX 200 gives
     * ((250+50)-200)<<1 = 200 px.
     */
    public AnimationSet createAnimation (int[] dim, int centerX, int centerY, int type) {
    	// true makes the child animations share the set's interpolator.
    	AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(interpolator);
        if (type == 1) {
        	animationSet.addAnimation (fadeIn);
        	animationSet.addAnimation (scaleDown);
        	animationSet.addAnimation (new TranslateAnimation (((dim [0] + (dim [2] >> 1)) - centerX) << 1 , 0, (dim [1] - centerY) << 1, 0));
        } else if (type == 2) {
        	animationSet.addAnimation (fadeOut);
        	animationSet.addAnimation (scaleUp);
        	animationSet.addAnimation (new TranslateAnimation (0, ((dim [0] + (dim [2] >> 1)) - centerX) << 1, 0, (dim [1] - centerY) << 1));
        } else if (type == 4) {
        	animationSet.addAnimation(fadeOut);
            animationSet.addAnimation(scaleOut);
            
            animationSet.addAnimation(new TranslateAnimation(0, (-dim[0]+centerX), 0, (-dim[1]+centerY)) );
        } else if (type == 3) {
        	animationSet.addAnimation(fadeIn);
            animationSet.addAnimation(scaleIn);
            animationSet.addAnimation(new TranslateAnimation((-dim[0]+centerX), 0, (-dim[1]+centerY), 0 )); 
        }

        animationSet.setDuration(duration);
        
        return animationSet;
    }
    
    /**
     * Runs show with the type from setAnimType, which defaults to 2.
     */
    public boolean refresh() {
    	return show (animType);
    }

    /**
     * Animates the current tags out and lays out new ones, unless the previous
     * layout is still animating.
     *
     * @param showType 1 or 2, selects the enter and exit animations
     */
    public boolean show(int showType) {
    	// A call within duration ms of the last layout does nothing and returns false.
    	if (System.currentTimeMillis() - lastLayoutTime > duration) {
    		// Set before relayout, so a request made before the view has a size is carried out
    		// later by onGlobalLayout.
    		layoutPending = true;
    		if (showType == 1) {
    		
    			enterAnimType = 1;
    			exitAnimType = 4;
    			
    		} else if (showType == 2) {
    			
    			enterAnimType = 3;
    			exitAnimType = 2;
    			
    		}
    		
			// The exits start before relayout adds the new tags, so the old and new sets animate
			// together.
			animateOut();
			return relayout();
            
    	}
    	
    	return false;
    }

    /**
     * Remove the views on screen using a fancy animation.
     */
    private void animateOut() {

    	pendingCount = this.getChildCount();
    	// Walks backward so removeView does not shift the children still to be visited.
    	for (int i = this.getChildCount() - 1; i >= 0; i--) {
			TextView child = (TextView) this.getChildAt(i);
			
			// A GONE child finished its exit in an earlier round; it is detached and moved to
			// recycledViews for relayout to reuse.
			if (child.getVisibility () == View.GONE) {
				this.removeView(child);
				this.activeViews.remove (child);
				this.recycledViews.add (child);
				continue;
			}
			
			LayoutParams params2 = (LayoutParams) child.getLayoutParams ();
			// Left, top and width are all that exit types 2 and 4 read.
			int[] dim = new int[] {params2.leftMargin,params2.topMargin,child.getWidth ()};
			AnimationSet animationSet = createAnimation (dim, width>>1, height>>1, exitAnimType);
			child.startAnimation(animationSet);
			animationSet.setAnimationListener(new CloudTagAnimationListener(this, child));
        }
    }

    /**
     * Re-compute new positions of each child view on a configuration change
     * like orientation or keyboard visibility.
     *
     * @return true if any new view was added in the process
     */
    private boolean relayout() {
    	// layoutPending is cleared only when a layout actually runs, so a rejected call stays
    	// pending.
    	if (width <= 0 || height <= 0 || keywords == null || keywords.size() <= 0 || !layoutPending)
    		return false;
    	layoutPending = false;
    	lastLayoutTime = System.currentTimeMillis();
        int centerX = width >> 1, centerY = height >>1;
        
        final int count = keywords.size();
        // Splits the frame into count columns and count rows. Example: width 480 and height 600
        // with 6 keywords give x slots 0, 80, …, 400 and y slots 25, 125, …, 525 (a quarter step
        // down).
        int xOffSet = width / count;
        int yOffSet = height / count;
        
    	LinkedList<Integer> xSlots = new LinkedList<Integer>();
    	LinkedList<Integer> ySlots = new LinkedList<Integer>();
    	for (int i = 0; i < count; i++) {
    		xSlots.add(i * xOffSet);
    		ySlots.add(i * yOffSet + (yOffSet >> 2));
    	}
    	
    	LinkedList<TextView> upperViews = new LinkedList<TextView>();
    	LinkedList<TextView> lowerViews = new LinkedList<TextView> ();
        for (int i = 0; i < count ; i++ ) {
            final HotGameHolder hgh = this.keywords.get(i);
            final int color = 0xFF000000 | random.nextInt(0x0077FFFF);
            int[] dim = randomPosition(random, xSlots, ySlots, xOffSet);
            final int size = random.nextInt(11) + 15;
            
            TextView text;
        	// Reuses a recycled view if one exists; HashSet iteration gives an arbitrary one.
        	if (!recycledViews.isEmpty ()) {
        		text = recycledViews.iterator().next();
        		recycledViews.remove (text);
        	} else {
        		text = new TextView (getContext());
        	}
        	
        	activeViews.add (text);
            
            text.setClickable (true);
            text.setVisibility (View.VISIBLE);
        	// placeViews replaces these params with its own when it adds the view.
        	LayoutParams layoutparams = new LayoutParams(480, 30);
        	text.setLayoutParams(layoutparams);
            text.setOnClickListener (this.itemClickListener);
            text.setText(hgh.hotGame.getHotTitle());
            text.setTextColor(this.colors[random.nextInt(this.colors.length)]);
            text.setTextSize(this.textSizes [random.nextInt (this.textSizes.length)]);
            text.setGravity(Gravity.CENTER);
            text.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            text.setSingleLine(true);
            // Measured after the text size is set, so the width matches the chosen size.
            int w = (int) Math.ceil(text.getPaint().measureText(hgh.hotGame.getHotTitle()));
            System.out.println("文本内容 ： " + hgh +",文本长度 ："+w);
            //重置每个文本编辑框的宽度
            dim [2] = w; 
		
            // Example: width 480, xOffSet 80, w 150 at slot 400. 550 > 440, so left becomes
            // 480-150-80+nextInt(40), between 250 and 289. A tag at slot 0 is nudged to between a
            // third of a column and one column.
            if(dim[0] + w > width - (xOffSet >> 1)) {
	            dim [0] = width - w - xOffSet + random.nextInt (xOffSet>>1);
            } else if (dim[0] == 0) {
	        	dim [0] = Math.max (random.nextInt (xOffSet), xOffSet / 3);
	
	        }

            // The sort key used by sortByDistance and placeViews.
            dim [3] = Math.abs (dim [1] - centerY);
            // The holder keeps this same array, so placeViews' changes to the top are seen through
            // it.
            hgh.placement = dim;
            text.setTag (hgh);
            // lowerViews holds tags whose top is below the center line, and upperViews holds the
            // rest. Each half is placed separately.
            if (dim [1]> centerY) {
            	lowerViews.add (text);
			} else {
				upperViews.add (text);
			}
        }
        // Only tags on the same side can block each other, so each half is placed on its own.
        this.placeViews (upperViews, centerX, centerY, yOffSet);
        this.placeViews (lowerViews, centerX, centerY, yOffSet);
        
        return true;
    }

    /**
     * Set the keywords to show.
     *
     * @param keywords
     *            collection of keywords
     * @return true if the given keywords are all set
     */
    public boolean setKeywords(Vector<HotGameHolder> keywords) {
        // Keeps the caller's Vector itself; nothing appears until show runs.
        this.keywords = keywords;
        return true;
    }

    public long getDuration() {
    	return duration;
    }

    public Vector<HotGameHolder> getKeywords() {
        return keywords;
    }

    /**
     * Pre-path hook for resizing as layout for displaying is triggered by
     * children additions in {@link #show(int)} rather than onLayout.
     */
    @Override
    public void onGlobalLayout () {
    	// Acts only when the size changes, and relayout still returns early unless a show call
    	// left layoutPending set.
    	int width = getWidth(), height = getHeight();
    	if(this.width != width || this.height != height) {
        	this.width = width;
        	this.height = height;
        	this.relayout();
        }
        
    }

    /**
     * Refreshes the cloud when the container is touched.
     *
     * @param event
     *            the touch event
     * @return the result of the default handling
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
	
    	// Every touch-down asks for a refresh; show's throttle drops repeats that come within
    	// duration.
    	if (event.getAction () == MotionEvent.ACTION_DOWN)
    		this.refresh ();
    	return super.onTouchEvent(event);
    }

    /**
     * Takes effect on the next refresh; values other than 1 or 2 keep the previous animation
     * types.
     */
    public void setAnimType(int animType) {
		this.animType = animType;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setOnItemClickListener (OnClickListener listener) {
		this.itemClickListener = listener;
	}
	
	/**
     * Collection of keywords currently attached to the container and on screen.
     */
    HashSet<TextView> activeViews = new HashSet<TextView>();
    
    /**
     * Collection of previous keywords in previous cloud layout. Reused in the
     * next cloud layout to save performance.
     */
    HashSet<TextView> recycledViews = new HashSet<TextView>();
    
}
