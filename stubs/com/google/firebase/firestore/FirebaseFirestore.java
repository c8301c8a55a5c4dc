// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), which no registry
// here serves and whose server cannot be reached. It keeps an in-memory document store on this
// machine: documents are written with DocumentReference.set(...) or seeded at first use from the JSON
// file named by the system property "firestore.seed" ({"collection/document": {"field": value}}).
// A get() answers from that store.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new HashMap<>();

    /**
     * Works without FirebaseApp.initializeApp, which the real getInstance requires.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            String seed = System.getProperty("firestore.seed");
            if (seed != null) {
                try (Reader reader = new FileReader(seed)) {
                    Map<String, Map<String, Object>> data = new Gson().fromJson(reader,
                            new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
                    if (data != null) instance.documents.putAll(data);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read Firestore seed " + seed, e);
                }
            }
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath + " has " + collectionPath.split("/").length);
        }
        return new CollectionReference(collectionPath, this);
    }
}
