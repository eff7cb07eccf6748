/*
 * Keeps the device's push topic subscriptions in line with AppState. topics computes the wanted
 * set, and applySettings unsubscribes from every other topic and subscribes to each wanted one.
 * register makes the same call. Run applySettings after changing identity.pushDisabled or the
 * filter settings so the subscriptions follow.
 */
package io.elvizo.core.helpers;

import android.app.Activity;

import io.elvizo.stub.push.PushService;

import java.util.HashSet;
import java.util.Set;

/**
 * Push registration: the device listens to the topics the app's config and the user's settings
 * give. A notification opens its post by starting the splash screen with the "showPost" extra.
 */
public final class Push {

    private Push() {
    }

    public static void register(Activity activity) {
        applySettings(activity);
    }

    /**
     * Subscribes to the topics of the current settings and drops the others. Topics are
     * "app_<id>", or with a filter "app_<id>_important", "app_<id>_article", "app_<id>_video";
     * with no_push_topics only the app's own topic is used.
     */
    public static void applySettings(Activity activity) {
        Set<String> wanted = topics();
        // A copy is iterated, so unsubscribing cannot disturb the collection being looped over.
        for (String topic : new HashSet<>(PushService.topics())) {
            if (!wanted.contains(topic)) {
                PushService.unsubscribe(topic);
            }
        }
        for (String topic : wanted) {
            // Wanted topics are subscribed again even when they are already held.
            PushService.subscribe(topic);
        }
    }

    static Set<String> topics() {
        Set<String> topics = new HashSet<>();
        // Disabled push or a missing config gives an empty set, and applySettings then
        // unsubscribes from everything.
        if (AppState.identity.pushDisabled || !AppState.isConfigured()) {
            return topics;
        }
        String app = "app_" + AppState.identity.appId;
        AppState.UserSettings settings = AppState.userSettings;
        // With no filter set, only the general topic is used. For appId 7 with just videoOnly on,
        // the result is {"app_7_video"}.
        if (AppState.config.noPushTopics || !(settings.onlyImportant || settings.articleOnly || settings.videoOnly)) {
            topics.add(app);
            return topics;
        }
        if (settings.onlyImportant) {
            topics.add(app + "_important");
        }
        if (settings.articleOnly) {
            topics.add(app + "_article");
        }
        if (settings.videoOnly) {
            topics.add(app + "_video");
        }
        return topics;
    }
}
