package eci.affidavit;

import java.io.Serializable;

public class PublicationResponse implements Serializable {

    @q6.a_2
    @q6.c_2("success")
    private Boolean success;

    /**
     * A single object, not a list; it stays null unless assigned.
     */
    @q6.a_2
    @q6.c_2("publication")
    private Publication publication;

    public Publication getPublication() {
        return publication;
    }

    public Boolean getSuccess() {
        return success;
    }
}
