/*
 * Wraps the getpublication reply: a success flag and a single Publication object, which stays null
 * when the publication key is absent from the JSON.
 */
package eci.affidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PublicationResponse implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("publication")
    private Publication publication;

    public Publication getPublication() {
        return publication;
    }

    public Boolean getSuccess() {
        return success;
    }
}
