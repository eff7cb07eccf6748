/*
 * Lists the dashboard apps for a logged-in admin and lets them log out. The apps list is shared
 * with AppsListAdapter. onRefresh runs from onCreate and from the swipe gesture; it shows the
 * spinner and enqueues a request handled by AppListCallback. Tapping a row serialises that entry
 * to JSON for AppDetailActivity. Logout clears ApiSession, tells the server and fades the list
 * out; on KitKat and later it also animates the header back to its login shape before
 * LoginRedirectTask opens LoginActivity.
 */
package io.elvizo.core.activities.admin;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.elvizo.a2416.R;
import io.elvizo.core.CalligraphyActivity;
import io.elvizo.core.adapters.AppsListAdapter;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.ApiSession;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.LogoutCallback;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends CalligraphyActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    AppsListAdapter adapter;

    /**
     * The same list object is given to the adapter, so the position in onItemClick indexes it
     * directly; it starts empty.
     */
    List<DashboardApp> apps = new ArrayList<>();

    @BindView(R.id.app_list)
    ListView appList;
    @BindView(R.id.containerTop)
    RelativeLayout topContainer;
    @BindView(R.id.welcomeLabel)
    TextView welcomeText;
    @BindView(R.id.logout)
    Button logoutButton;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_overview);
        ButterKnife.bind(this);

        // The scale starts at zero so that the logout button grows into view as the screen opens.
        logoutButton.setScaleY(0);
        logoutButton.setScaleX(0);
        logoutButton.animate().scaleX(1).scaleY(1).start();

        appList.setOnItemClickListener(this);
        adapter = new AppsListAdapter(this, apps);
        appList.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Loads the list at once instead of waiting for a swipe.
        onRefresh();
    }

    @OnClick(R.id.logout)
    public void logout() {

        // Local session state is dropped before endSession is enqueued. The logout animation below
        // proceeds without waiting for that response.
        ApiSession.token = "";
        ApiSession.loggedIn = false;
        ApiSession.clear();

        ApiClient.communication.service.endSession().enqueue(new LogoutCallback());

        logoutButton.animate().scaleX(0).scaleY(0).start();
        swipeRefreshLayout.animate().alpha(0).setListener(new AppUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to GONE after the fade, so the list no longer takes up space during the
                // header transition.
                swipeRefreshLayout.setVisibility(View.GONE);

                // Before KitKat there is no layout transition, so LoginActivity opens right away.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    startActivity(new Intent(AppListActivity.this, LoginActivity.class));
                    finish();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    AutoTransition autoTransition = new AutoTransition();
                    autoTransition.setInterpolator(new AccelerateDecelerateInterpolator());
                    autoTransition.setDuration(500);

                    ViewGroup transitionsContainer = (ViewGroup) findViewById(R.id.RelativeLayout1);
                    TransitionManager.beginDelayedTransition(transitionsContainer, autoTransition);

                    ViewGroup.LayoutParams params = topContainer.getLayoutParams();
                    // Doubling reverses the halving in LoginActivity; for example, a 150 px header
                    // after login grows back to 300 px.
                    params.height = params.height * 2;
                    topContainer.setLayoutParams(params);

                    RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) welcomeText.getLayoutParams();
                    labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // addRule with 0 clears the left alignment, leaving the label centred as it is
                    // on the login screen.
                    labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    welcomeText.setLayoutParams(labelParams);
                    // Posted at 470 ms, just before the 500 ms transition ends, so the header has
                    // nearly reached its login shape when LoginActivity starts.
                    topContainer.postDelayed(LoginRedirectTask.create(AppListActivity.this), 470);


                }
            }
        }).start();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on explicitly, because the call from onCreate is not started by a
        // swipe.
        swipeRefreshLayout.setRefreshing(true);
        ApiClient.communication.service.getAppList().enqueue(new AppListCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, AppDetailActivity.class);
        // The row position indexes apps. The JSON goes under "app", the key AppDetailActivity
        // reads.
        intent.putExtra("app", CommunicationManager.getGson().toJson(apps.get(i)));
        startActivity(intent);
    }
}
