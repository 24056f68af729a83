/*
 * Checks RedfishEventSubscribeWithPool against the `bmc` fixture in two modes. In the first, four
 * subscription slots already exist and are enabled and disabled in place. In the second, the
 * collection is plain: subscribing creates a member and unsubscribing deletes it. Every helper
 * sends the same ADMIN credentials to the fixture's local port, and the tests read the fixture's
 * documents back to see what was written. Steps within a test build on each other, because each
 * subscribe takes the lowest free slot left by the steps before it.
 */
package com.velvera.ssm.redfish.logs;

import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.event.subscribe.RedfishEventSubscriber;
import com.velvera.ssm.redfish.event.subscribe.RedfishSubscribeBody;
import com.velvera.ssm.redfish.event.subscribe.RedfishSubscribeResponse;
import com.velvera.ssm.redfish.event.subscribe.impl.RedfishEventSubscribeWithPool;
import com.velvera.ssm.redfish.eventservice.SubscriptionFullException;
import com.velvera.stubs.bmc.StandInBmc;

import org.junit.jupiter.api.Test;

import static com.velvera.ssm.redfish.event.subscribe.StatusEnum.NOK;
import static com.velvera.ssm.redfish.event.subscribe.StatusEnum.OK;
import static org.junit.jupiter.api.Assertions.*;

class EventSubscriptionTest extends StandInBmcTestBase {
    private static final String SUBSCRIPTIONS = "/redfish/v1/EventService/Subscriptions";
    private static final String SSM_A = "https://10.0.0.5:8443/events";
    private static final String SSM_B = "https://10.0.0.6:8443/events";
    /**
     * Error text that the fixture returns in the 400 reply that makes a POST to the collection
     * fail as full.
     */
    private static final String FULL = "The event subscription failed due to the number of simultaneous subscriptions"
            + " exceeding the limit of the implementation.";

    private final RedfishEventSubscriber subscriber = new RedfishEventSubscribeWithPool();

    @Test
    void pooledSubscriptions() {
        RedfishSubscribeResponse first = subscribe(SSM_A, "ssm-a");
        assertEquals(OK, first.getStatus());
        assertEquals("1", first.getId());
        // Subscribing fills slot 1 in place: the destination, the context, the Enabled state and
        // an "Alert" entry all land in that document.
        String slot = bmc.getDocument(SUBSCRIPTIONS + "/1");
        assertTrue(slot.contains("\"Destination\":\"" + SSM_A + "\"") && slot.contains("\"Context\":\"ssm-a\"")
                && slot.contains("\"State\":\"Enabled\"") && slot.contains("\"Alert\""), slot);
        assertEquals("2", subscribe(SSM_B, "ssm-b").getId());
        assertEquals("2", isSubscribed(SSM_B).getId());

        assertEquals(OK, subscriber.unsubscribe(ip(), "ADMIN", "ADMIN", SSM_A).getStatus());
        assertEquals(NOK, isSubscribed(SSM_A).getStatus());   // the slot stays, disabled
        // Slot 1 is disabled again and is now the lowest free slot, so resubscribing reuses id 1
        // rather than taking 3.
        assertEquals("1", subscribe(SSM_A, "ssm-a").getId());

        // Unsubscribing by context disables only the slot holding ssm-b; the slot for ssm-a stays
        // enabled, as the next two checks show.
        subscriber.unsubscribeWithContext(ip(), "ADMIN", "ADMIN", "ssm-b");
        assertEquals(NOK, isSubscribed(SSM_B).getStatus());
        assertEquals(OK, isSubscribed(SSM_A).getStatus());
        // Unsubscribing also works by slot number; id 1 here disables the ssm-a slot.
        assertEquals(OK, subscriber.unsubscribe(ip(), "ADMIN", "ADMIN", 1).getStatus());
        assertEquals(NOK, isSubscribed(SSM_A).getStatus());

        // Appending 1 to 4 gives four distinct destinations, which fill slots 1 to 4.
        for (int i = 1; i <= 4; i++) {
            assertEquals(OK, subscribe(SSM_A + i, "ssm").getStatus());
        }
        // A fifth subscribe does not throw: it returns NOK and names SubscriptionFullException in
        // its detail.
        RedfishSubscribeResponse full = subscribe(SSM_B, "ssm-b");
        assertEquals(NOK, full.getStatus());
        assertTrue(full.getDetail().toString().contains(SubscriptionFullException.class.getName()), full.getDetail().toString());

        // unsubscribeAll frees every slot, so the next subscribe starts again at id 1.
        assertTrue(subscriber.unsubscribeAll(ip(), "ADMIN", "ADMIN"));
        assertEquals("1", subscribe(SSM_B, "ssm-b").getId());

        // A 16-character context is rejected up front with IllegalArgumentException, while the
        // five-character contexts above pass.
        assertThrows(IllegalArgumentException.class, () -> subscribe(SSM_A, "context-of-16-ch"));
    }

    @Test
    void slotWithoutStatusIsPassedOver() {
        String slot = SUBSCRIPTIONS + "/2";
        // Dropping the Status object from slot 2 leaves a slot whose state cannot be read.
        bmc.putDocument(slot, bmc.getDocument(slot).replace(",\"Status\":{\"State\":\"Disabled\"}", ""));
        // Slot 2 is skipped rather than treated as free: ssm-a gets 1 and ssm-b jumps to 3.
        assertEquals("1", subscribe(SSM_A, "ssm-a").getId());
        assertEquals("3", subscribe(SSM_B, "ssm-b").getId());
    }

    @Test
    void legacySubscriptions() {
        // Removing slots 1 to 4 leaves the collection empty, so from here on subscriptions are
        // created by POST.
        for (int i = 1; i <= 4; i++) {
            bmc.removeDocument(SUBSCRIPTIONS + "/" + i);
        }
        assertEquals("1", subscribe(SSM_A, "ssm-a").getId());
        assertEquals("2", subscribe(SSM_B, "ssm-b").getId());
        assertTrue(bmc.getDocument(SUBSCRIPTIONS + "/2").contains("\"Context\":\"ssm-b\""));
        assertEquals("1", isSubscribed(SSM_A).getId());

        assertEquals(OK, subscriber.unsubscribe(ip(), "ADMIN", "ADMIN", SSM_A).getStatus());
        // In this mode, unsubscribing deletes the member document instead of disabling it.
        assertNull(bmc.getDocument(SUBSCRIPTIONS + "/1"));
        assertEquals(NOK, isSubscribed(SSM_A).getStatus());
        subscriber.unsubscribeWithContext(ip(), "ADMIN", "ADMIN", "ssm-b");
        assertNull(bmc.getDocument(SUBSCRIPTIONS + "/2"));

        subscribe(SSM_A, "ssm-a");
        assertTrue(subscriber.unsubscribeAll(ip(), "ADMIN", "ADMIN"));
        // unsubscribeAll deletes every member and leaves an empty Members array.
        assertTrue(bmc.getDocument(SUBSCRIPTIONS).contains("\"Members\":[]"));

        // The fixture answers the next POST with a 400 EventSubscriptionLimitExceeded error. The
        // subscriber reports this the same way as a full pool: NOK, with SubscriptionFullException
        // in the detail.
        bmc.putReply("POST", SUBSCRIPTIONS, 400, StandInBmc.errorBody("Base.1.4.EventSubscriptionLimitExceeded", FULL));
        RedfishSubscribeResponse full = subscribe(SSM_A, "ssm-a");
        assertEquals(NOK, full.getStatus());
        assertTrue(full.getDetail().toString().contains(SubscriptionFullException.class.getName()), full.getDetail().toString());
    }

    private RedfishSubscribeResponse subscribe(String destination, String context) {
        return subscriber.subscribe(ip(), "ADMIN", "ADMIN",
                new RedfishSubscribeBody().setDestination(destination).setContext(context));
    }

    private RedfishSubscribeResponse isSubscribed(String destination) {
        return subscriber.isSubscribed(ip(), "ADMIN", "ADMIN", destination);
    }

    /**
     * Host and port of the fixture on the local machine, passed as the BMC address on every call.
     */
    private String ip() {
        return "127.0.0.1:" + bmc.getPort();
    }
}
