// Stand-in for Firestore's DocumentSnapshot (see FirebaseFirestore in this folder): the fields of one
// document as read from the in-memory store, or none when it does not exist.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Long getLong(String field) {
        Object value = data == null ? null : data.get(field);
        // A field that is not a number gives null, while Firestore throws.
        return value instanceof Number ? ((Number) value).longValue() : null;
    }
}
