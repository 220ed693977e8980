/*
 * Pairs a dropped object with a byte action code; both fields are final.
 */
package app.routing;

final class DropPayload {
    final Object payload;
    final byte action;

    DropPayload(Object payload, byte action) {
        this.payload = payload;
        this.action = action;
    }
}
