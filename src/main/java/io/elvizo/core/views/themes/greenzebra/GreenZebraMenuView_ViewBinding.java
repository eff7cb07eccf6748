/*
 * Binds and releases the menu view's pageList field. The one-argument constructor uses the menu
 * view as its own source, and the lookup throws if page_list is missing or not a LinearLayout.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class GreenZebraMenuView_ViewBinding implements Unbinder {
	private GreenZebraMenuView target;

	public GreenZebraMenuView_ViewBinding(GreenZebraMenuView target) {
		this(target, target);
	}

	public GreenZebraMenuView_ViewBinding(GreenZebraMenuView target, View source) {
		this.target = target;

		target.pageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageList'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		GreenZebraMenuView target = this.target;
		// A second unbind throws, since target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pageList = null;
	}
}
