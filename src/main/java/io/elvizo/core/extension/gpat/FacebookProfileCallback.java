/*
 * Turns the JSON result of a Graph API profile request into a
 * SocialLoginExtension.FacebookUserData and stores it as JSON in the shared ApiClient preferences
 * under "gpat_facebookData". It then reports the outcome to the ProfileCallback it was given. A
 * response error goes straight to onError with the SDK's message. A JSONException while reading
 * fields goes to onError with a fixed text. Only keys present in the object are copied, so absent
 * fields keep their default values.
 */
package io.elvizo.core.extension.gpat;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    private final SocialLoginExtension.ProfileCallback callback;

    FacebookProfileCallback(SocialLoginExtension.ProfileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {

        if (response.getError() != null) {
            callback.onError(response.getError().getErrorMessage());
        } else {
            SocialLoginExtension.FacebookUserData userData = new SocialLoginExtension.FacebookUserData();
            try {
                if (object.has("id")) {
                    userData.id = object.getString("id");
                }
                if (object.has("email")) {
                    userData.email = object.getString("email");
                }
                if (object.has("name")) {
                    userData.name = object.getString("name");
                }
                if (object.has("gender")) {
                    userData.gender = object.getString("gender");
                }
                if (object.has("first_name")) {
                    userData.firstName = object.getString("first_name");
                }
                if (object.has("last_name")) {
                    userData.lastName = object.getString("last_name");
                }
                if (object.has("locale")) {
                    userData.locale = object.getString("locale");
                }

                // The picture URL sits two levels deep, at picture.data.url, to match the
                // picture.type(large) field the request asks for. Each level is checked before
                // descending, so a partial picture object simply leaves pictureUrl unset.
                if (object.has("picture")) {
                    JSONObject pictureObject = object.getJSONObject("picture");

                    if (pictureObject != null && pictureObject.has("data")) {
                        JSONObject dataObject = pictureObject.getJSONObject("data");
                        if (dataObject != null && dataObject.has("url")) {
                            userData.pictureUrl = dataObject.getString("url");
                        }
                    }
                }

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. The data is stored before onSuccess, so code reacting to success can
                // already read it.
                ApiClient.preferences.edit().putString("gpat_facebookData", CommunicationManager.getGson().toJson(userData)).apply();
                callback.onSuccess();

            } catch (JSONException e) {
                callback.onError("Unknown error");
            }
        }
    }
}
