/*
 * Three-page onboarding pager with dot indicators. Selecting the last page hides the dots and
 * bottom label and blocks further paging. Once the pager comes to rest there, the circle page
 * starts expanding coloured rings and hides its labels at 650 ms, the root background clears at
 * 500 ms, and at 1500 ms TutorialDoneRunnable saves the done flag and calls finishListener. The
 * adapter keeps a map from position to live page fragment so the listener can reach the current
 * CirclePageFragment.
 */
package io.elvizo.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.Fonts;

public final class TutorialFragment extends Fragment {
  private ViewPager pager;
  private TutorialPagerAdapter pagerAdapter;
  /**
   * One indicator dot per page; onPageSelected swaps their backgrounds.
   */
  private View firstRadio, secondRadio, thirdRadio;
  private TextView bottomLabel;
  /**
   * Notified by TutorialDoneRunnable when the tutorial ends; if it is null, only the callback is
   * skipped.
   */
  public OnTutorialDoneListener finishListener;

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final View view = View.inflate(getActivity(), R.layout.activity_tutorial, null);
    pager = (ViewPager) view.findViewById(R.id.pager);
    // Page fragments are added through the activity's fragment manager.
    pagerAdapter = new TutorialPagerAdapter(getActivity().getSupportFragmentManager());
    pager.setAdapter(pagerAdapter);

    firstRadio = view.findViewById(R.id.radio0);
    secondRadio = view.findViewById(R.id.radio1);
    thirdRadio = view.findViewById(R.id.radio2);

    // The dots only show the current page; they cannot be clicked to change it.
    firstRadio.setClickable(false);
    secondRadio.setClickable(false);
    thirdRadio.setClickable(false);

    bottomLabel = (TextView) view.findViewById(R.id.textView6);

    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      // The last selected page, kept so onPageScrollStateChanged can tell whether the pager came
      // to rest on the last page.
      int position = 0;

      // called with the newly selected page
      @Override public final void onPageSelected(int i) {
        position = i;
        // Pages 0 and 1 mark their own dot; the only other index, 2, is the last page.
        if (i == 0) {
          firstRadio.setBackground(getResources().getDrawable(R.drawable.pointselected));
          secondRadio.setBackground(getResources().getDrawable(R.drawable.pointnotselected));
          thirdRadio.setBackground(getResources().getDrawable(R.drawable.pointnotselected));

        } else if (i == 1) {
          firstRadio.setBackground(getResources().getDrawable(R.drawable.pointnotselected));
          secondRadio.setBackground(getResources().getDrawable(R.drawable.pointselected));
          thirdRadio.setBackground(getResources().getDrawable(R.drawable.pointnotselected));
        } else {
          // The dots become INVISIBLE and keep their space, while the label is GONE; the
          // touch-consuming listener set here is not removed anywhere in this class, so the user
          // cannot swipe back.
          bottomLabel.setVisibility(View.GONE);
          firstRadio.setVisibility(View.INVISIBLE);
          secondRadio.setVisibility(View.INVISIBLE);
          thirdRadio.setVisibility(View.INVISIBLE);
          pager.setOnTouchListener(NoTouchListener.get());
        }
      }

      // called with the new scroll state
      @Override public final void onPageScrollStateChanged(int state) {
        // The end sequence starts only when scrolling has stopped on page 2, e.g. a fling from
        // page 1 first selects 2 and then reports IDLE.
        if (position == 2 && state == ViewPager.SCROLL_STATE_IDLE) {
          new Handler(getActivity().getMainLooper()).postDelayed(TutorialDoneRunnable.create(TutorialFragment.this), 1500);
          new Handler(getActivity().getMainLooper()).postDelayed(ClearBackgroundRunnable.create(view), 500);
          // fragmentAt returns null for an untracked page, and instanceof is false for null, so no
          // animation starts in that case.
          Fragment f = pagerAdapter.fragmentAt(pager.getCurrentItem());
          if (f instanceof TutorialPages.CirclePageFragment) {
            ((TutorialPages.CirclePageFragment) pagerAdapter.fragmentAt(pager.getCurrentItem())).startCircleAnimation();
          }
        }
      }
    });

    return view;
  }

  /**
   * Called when the tutorial ends, on the main thread, because the call arrives through a Handler
   * on the main looper.
   */
  public interface OnTutorialDoneListener {
    void onDone();
  }

  private final class TutorialPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Live page fragments by position, filled in instantiateItem and cleared in destroyItem,
     * because the base adapter offers no public lookup of them.
     */
    SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    public TutorialPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Positions 0 and 1 get fixed pages; every other position, which can only be 2 given the
      // count of 3, gets the circle page.
      if (position == 0) {
        return new TutorialPages.ReadLaterPageFragment();
      } else if (position == 1) {
        return new TutorialPages.PushPageFragment();
      }
      return new TutorialPages.CirclePageFragment();
    }

    @Override
    public int getCount() {
      return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The base class may return a fragment restored from saved state instead of calling getItem,
      // so the map records whatever it returns.
      Fragment f = (Fragment) super.instantiateItem(container, position);
      fragments.put(position, f);
      return f;
    }

    // forgets the page fragment at this position before handing on to the base class
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      fragments.remove(position);
      super.destroyItem(container, position, object);
    }

    /**
     * Returns null for any position whose fragment is not instantiated at the moment.
     */
    final Fragment fragmentAt(int position) {
      return fragments.get(position);
    }
  }

  /**
   * Holder for the three page fragments.
   */
  public static final class TutorialPages {

    /**
     * Page 0: the shared tutpage1 layout with the read-later icon, an illustration and the
     * read-later texts, its accent view tinted with the first configured colour.
     */
    public static final class ReadLaterPageFragment extends Fragment {
      @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup v = (ViewGroup) inflater.inflate(R.layout.tutpage1, container, false);
        final ImageView image = (ImageView) v.findViewById(R.id.imageView1);
        final View view2 = v.findViewById(R.id.view2);
        final Drawable background = view2.getBackground();
        // The colour can fail at several points, such as no configuration, an empty colour list or
        // an unparsable value, e.g. a stored "ff0000" becomes "#ff0000"; any exception is logged
        // and the background is left as it was.
        try {
          // Only ShapeDrawable and GradientDrawable backgrounds are tinted; any other type is left
          // unchanged.
          if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(Color.parseColor("#" + AppState.config.design.colorset.colors.get(0).color));
          } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(Color.parseColor("#" + AppState.config.design.colorset.colors.get(0).color));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        image.setImageResource(R.drawable.readlater);
        ImageView illustration = (ImageView) v.findViewById(R.id.filterView);
        illustration.setImageResource(R.drawable.iphone);
        TextView textView1 = (TextView) v.findViewById(R.id.welcomeLabel);
        textView1.setTypeface(Fonts.typeface);
        TextView textView2 = (TextView) v.findViewById(R.id.textView2);
        textView2.setTypeface(Fonts.typeface);
        textView1.setText(getContext().getResources().getString(R.string.spaeter));
        textView2.setText(getContext().getResources().getString(R.string.spaeterDesc));
        return v;
      }
    }

    /**
     * Page 1: the same layout and tint as page 0, with the push icon, illustration and texts.
     */
    public static final class PushPageFragment extends Fragment {
      @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup v = (ViewGroup) inflater.inflate(R.layout.tutpage1, container, false);
        ImageView image = (ImageView) v.findViewById(R.id.imageView1);
        final View view2 = v.findViewById(R.id.view2);
        final Drawable background = view2.getBackground();
        try {
          if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(Color.parseColor("#" + AppState.config.design.colorset.colors.get(0).color));
          } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(Color.parseColor("#" + AppState.config.design.colorset.colors.get(0).color));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        image.setImageResource(R.drawable.tuticon);
        ImageView illustration = (ImageView) v.findViewById(R.id.filterView);
        illustration.setImageResource(R.drawable.tutorial);
        TextView textView1 = (TextView) v.findViewById(R.id.welcomeLabel);
        textView1.setTypeface(Fonts.typeface);
        TextView textView2 = (TextView) v.findViewById(R.id.textView2);
        textView2.setTypeface(Fonts.typeface);
        textView1.setText(getContext().getResources().getString(R.string.push));
        textView2.setText(getContext().getResources().getString(R.string.pushDesc));
        return v;
      }

    }

    /**
     * Last page. Its views are package-visible so HideLabelsRunnable can hide them, and they are
     * set in onCreateView, so startCircleAnimation needs the view to exist first.
     */
    public static final class CirclePageFragment extends Fragment {
      TextView titleView;
      TextView bodyView;
      ImageView image;
      RelativeLayout circleContainer;

      @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup v = (ViewGroup) inflater.inflate(R.layout.tutpage2, container, false);
        titleView = (TextView) v.findViewById(R.id.welcomeLabel);
        bodyView = (TextView) v.findViewById(R.id.textView2);
        circleContainer = (RelativeLayout) v.findViewById(R.id.circleContainer);
        image = (ImageView) v.findViewById(R.id.imageView1);

        titleView.setTypeface(Fonts.typeface);
        bodyView.setTypeface(Fonts.typeface);
        return v;
      }

      public final void startCircleAnimation() {
        // The sixth ring takes the first configured colour, so this needs AppState.config with at
        // least one colour.
        final int[] colors = new int[] {
            Color.parseColor("#feb72b"), Color.parseColor("#f7831e"), Color.parseColor("#de3c3a"), Color.parseColor("#8e4096"),
            Color.parseColor("#33cc33"), AppState.config.design.colorset.colors.get(0).getColor()
        };

        // Ring i has stroke i*20+10 and size i*20+90+i*i*20: ring 0 is 90 with stroke 10, ring 2
        // is 210 with stroke 50, ring 5 is 690 with stroke 110.
        for (int i = 0; i < 6; i++) {
          ImageView circleView = new ImageView(getContext());
          // mutate gives each ring its own drawable state; without it, the stroke and size changes
          // would hit the one shared circle drawable.
          GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.circle).mutate();
          drawable.setStroke(i * 20 + 10, colors[i]);
          drawable.setSize(i * 20 + 90 + i * i * 20, i * 20 + 90 + i * i * 20);
          drawable.setColor(Color.TRANSPARENT);
          circleView.setImageDrawable(drawable);
          circleContainer.addView(circleView);
          // Rings start at scale 0 and, after 250 ms, grow over 1500 ms to the same factor, width
          // / 130 * 3, so the rings keep their size order as they grow.
          circleView.setScaleX(0f);
          circleView.setScaleY(0f);
          circleView.animate().scaleX(ApiClient.ScreenSize.width / 130 * 3).scaleY(ApiClient.ScreenSize.width / 130 * 3).setDuration(1500)
              .setStartDelay(250).setInterpolator(new AccelerateDecelerateInterpolator()).start();
          ((RelativeLayout.LayoutParams) circleView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Meanwhile the centre icon shrinks to nothing over 1000 ms; AnticipateInterpolator first
        // grows it slightly before the shrink.
        image.animate().scaleX(0).scaleY(0).setStartDelay(250).setDuration(1000).setInterpolator(new AnticipateInterpolator()).start();
        // Posted on the title view, so the labels hide 650 ms after the animation starts.
        titleView.postDelayed(HideLabelsRunnable.create(this), 650);
      }
    }
  }
}
