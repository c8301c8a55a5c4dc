// Stand-in for Firestore's CollectionReference (see FirebaseFirestore in this folder).
package com.google.firebase.firestore;

public class CollectionReference {

    private final String path;
    private final FirebaseFirestore firestore;

    CollectionReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    /**
     * Joins the paths without Firestore's check that a document path has an even number of
     * segments.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath, firestore);
    }
}
