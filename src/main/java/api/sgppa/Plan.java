package api.sgppa;

/**
 * Subscription plan of the customer, as the server names it.
 */
public enum Plan {
    FULL, GOLD, PREMIUM, LIGHT;

    /**
     * The name as the server sends it, case ignored. An unknown name or null throws
     * IllegalArgumentException or NullPointerException.
     */
    public static Plan planFromString(String plano) {
        // The name is trimmed before the lookup, so " gold " gives GOLD. toUpperCase uses the
        // default locale.
        return Plan.valueOf(plano.trim().toUpperCase());
    }
}
