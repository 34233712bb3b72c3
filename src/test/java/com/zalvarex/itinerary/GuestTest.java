/*
 * Uses the itinerary tab as a guest: setUp starts the backend and records consent but logs nobody
 * in. The hub lists three suggested itineraries and hides the last-trip card, and its
 * own-itinerary entry starts LoginActivity. A suggested itinerary still opens in the details page,
 * but there the edit button is gone and the title edit also starts LoginActivity.
 */
package com.zalvarex.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.itinerary.fragment.RoutePlanningFragment;
import com.zalvarex.user.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class GuestTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Itineraries.consent();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGuestBrowsesSuggestedItinerariesButIsSentToLoginForTheirOwnAndForChanges() throws Exception {
        RoutePlanningFragment hub = Itineraries.hub();
        // A guest gets three suggestions, and without any plan of their own the clLast card stays
        // gone.
        Backend.idleUntil(() -> hub.getListItemCount() == 3);
        assertEquals(View.GONE, hub.getView().findViewById(R.id.clLast).getVisibility());
        hub.getView().findViewById(R.id.flXc).performClick();
        // flXc leads to the user's own list, so a guest is sent to login instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(hub.getActivity()).getNextStartedActivity().getComponent().getClassName());

        View card = Itineraries.row(hub.recyclerView, "北京三日皇城游");
        card.findViewById(R.id.clItem).performClick();
        ItineraryPlaneDetailsActivity details = Itineraries.follow(hub.getActivity(), ItineraryPlaneDetailsActivity.class);
        Backend.idleUntil(() -> "北京三日皇城游".equals(details.binding.titleText.getText().toString()));
        // The details page stays open for a guest; only changes are sent to login.
        assertFalse(details.isFinishing());
        assertEquals(View.GONE, details.binding.editButtonLayout.getVisibility());
        details.binding.editTitleButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
