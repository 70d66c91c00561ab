/*
 * Collects form parameters as strings through a Builder; the class itself is never instantiated.
 */
package anda.travel.network;

import java.util.HashMap;

/**
 * Form parameters for a request.
 */
public final class RequestParams {

    private RequestParams() {
    }

    public static class Builder {

        private final HashMap<String, String> params = new HashMap<>();

        /**
         * A null value is left out.
         */
        public Builder putParam(String key, Object value) {
            if (value != null) {
                // Values become text through String.valueOf, so numbers and booleans are stored in
                // their usual string form. A repeated key keeps its last value.
                params.put(key, String.valueOf(value));
            }
            return this;
        }

        public HashMap<String, String> build() {
            // Returns a copy, so the builder can keep adding without changing maps already built.
            return new HashMap<>(params);
        }
    }
}
