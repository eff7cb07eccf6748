/*
 * Builds a full-screen page menu that slides down from the top instead of opening as a drawer.
 * init inflates the layout, adds a close row and then one row per configured page, and tints the
 * rows along a blend from colour 0 to colour 1. updateButtons locks the drawer and parks the view
 * above the screen. showMenu and hideMenu animate the view between that position and zero.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.ThemeColorMap;
import io.elvizo.core.views.themes.generic.PageMenuView;

import java.util.List;

public class GreenZebraMenuView extends PageMenuView {
	@BindView(R.id.page_list)
	LinearLayout pageList;

	public GreenZebraMenuView(MainActivity mainActivity, List<AppInfo.Page> pages) {
		super(mainActivity, pages);
	}

	/**
	 * Runs after the PageMenuView constructor returns, so activity must be set by then.
	 * rootContainer must be a DrawerLayout or the cast throws.
	 */
	public DrawerLayout drawerLayout = (DrawerLayout) activity.rootContainer;

	@Override
	public final void init() {
		inflate(getContext(), R.layout.menu_view_5, this);
		ButterKnife.bind(this);

		setBackgroundColor(Color.TRANSPARENT);
		pageList.setBackgroundColor(AppUtils.getThemeColor(ThemeColorMap.ThemeColorKey.MENU_LIST_BACKGROUND));

		// The close row has a null tag and its own listener. Page rows carry their page as tag and
		// use this view as listener.
		View closeRow = getMenuItem();
		closeRow.setTag(null);
		ImageView imageView = (ImageView) closeRow.findViewById(R.id.image);
		imageView.setImageResource(R.drawable.delete);
		imageView.setVisibility(View.VISIBLE);
		closeRow.setOnClickListener(new GreenZebraMenuClickListener(this));
		pageList.addView(closeRow);
		TextView titleView = (TextView) closeRow.findViewById(R.id.page_title);
		titleView.setBackgroundColor(AppUtils.blendColors(AppState.config.design.colorset.colors.get(0).getColor(), AppState.config.design.colorset.colors.get(1).getColor(), 0.0f));

		int index = 1;
		for (AppInfo.Page page : AppState.config.pages) {
			View menuItem = getMenuItem();
			menuItem.setTag(page);
			titleView = (TextView) menuItem.findViewById(R.id.page_title);

			// A page shows its header image instead of a title only if it is TYPE_1, has a
			// non-empty headerUrl and design5MenuHeader is on.
			if (page.getPageType() == AppInfo.Page.PageType.TYPE_1 && page.headerUrl != null && !page.headerUrl.isEmpty() && AppState.config.settings.design5MenuHeader) {
				imageView = (ImageView) menuItem.findViewById(R.id.image);
				imageView.setVisibility(View.VISIBLE);
				Glide.with(getContext()).load(page.headerUrl).into(imageView);
				titleView.setText("");
			} else {
				titleView.setText(page.title);
				titleView.setTypeface(Fonts.menuFont);
			}

			// The blend ratio is index/(pages+1). With 3 pages the rows get 1/4, 2/4 and 3/4 after
			// the close row's 0, so colour 1 itself is never reached.
			titleView.setBackgroundColor(AppUtils.blendColors(AppState.config.design.colorset.colors.get(0).getColor(), AppState.config.design.colorset.colors.get(1).getColor(), (index * 1.0f) / (AppState.config.pages.size() + 1)));
			menuItem.setOnClickListener(this);
			pageList.addView(menuItem);
			index++;
		}

		updateTitle();
	}

	@Override
	public final void updateTitle() {
		for (int i = 0; i < pageList.getChildCount(); i++) {
			((TextView) pageList.getChildAt(i).findViewById(R.id.page_title)).setTextColor(0xFFFFFFFF);
		}
	}

	@Override
	public View getMenuItem() {
		// Inflating with a null parent drops the layout parameters on the row's root.
		return ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_item_5, null);
	}

	@Override
	public final void updateButtons() {
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
		// Moves the view up by the screen height, out of sight until showMenu animates it back to
		// 0.
		setTranslationY(-ApiClient.ScreenSize.height);
	}

	@Override
	public final void showMenu() {
		animate().translationY(0).start();
	}

	@Override
	public final void hideMenu() {
		animate().translationY(-ApiClient.ScreenSize.height).start();
	}
}
