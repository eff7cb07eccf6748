/*
 * Checks that the page and post models survive the same Parcel round trip that saved instance
 * state goes through, with Parcels wrapping each value into a Parcelable and unwrapping it again.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * The wrapper is written into a Parcel, the read position is reset to 0 and the value is read
     * back. Without setDataPosition(0) the read would start after the written bytes.
     */
    private static <T> T roundTrip(T value) {
        Parcelable wrapped = Parcels.wrap(value);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(wrapped, 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(ParcelRoundTripTest.class.getClassLoader());
        // The parcel is recycled before unwrapping; the value read from it no longer needs the
        // parcel.
        parcel.recycle();
        return Parcels.unwrap(read);
    }

    @Test
    public void currentPageAndOpenedPostSurviveRecreation() {
        AppInfo.Page page = new AppInfo.Page();
        page.id = 7;
        page.title = "News";
        page.type = 2;
        AppInfo.Content content = new AppInfo.Content();
        content.title = "Food";
        page.content.add(content);

        Post post = new Post();
        post.id = "42";
        post.title = "Hello";
        post.time = 1700000000L;
        post.categories = new Post.Category[0];
        Post.Author author = new Post.Author();
        author.name = "Ann";
        post.author = author;

        AppInfo.Page pageBack = roundTrip(page);
        assertEquals(Integer.valueOf(7), pageBack.id);
        assertEquals("News", pageBack.title);
        // The stored type 2 must map back to PageType.TYPE_2 after the trip.
        assertEquals(AppInfo.Page.PageType.TYPE_2, pageBack.getPageType());
        assertEquals("Food", pageBack.content.get(0).title);

        Post postBack = roundTrip(post);
        // Equality and hash code are both checked, so a restored post can stand in for the
        // original.
        assertEquals(post, postBack);
        assertEquals(post.hashCode(), postBack.hashCode());
        assertEquals("Hello", postBack.title);
        assertEquals(Long.valueOf(1700000000L), postBack.time);
        assertEquals("Ann", postBack.author.name);
        assertEquals(0, postBack.categories.length);
    }

    @Test
    public void noOpenedPostStaysNull() {
        // A null post wraps and unwraps to null; the list keeps its null slider and its total of
        // 3.
        assertNull(roundTrip((Post) null));
        Post.PostList list = roundTrip(new Post.PostList(new ArrayList<Post>(), null, 3));
        assertEquals(Integer.valueOf(3), list.totalItems);
        assertNull(list.slider);
    }
}
