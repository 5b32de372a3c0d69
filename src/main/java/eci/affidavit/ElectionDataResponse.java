/*
 * Parses the reply to getelectionbydate into a success flag and a list of elections, each an id
 * with a description. ElectionItem is a static nested class with setters, so code can build items
 * itself alongside those Gson parses.
 */
package eci.affidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElectionDataResponse {

    public static class ElectionItem {

        @Expose
        @SerializedName("election_id")
        private Integer electionId;

        @Expose
        @SerializedName("description")
        private String description;

        /**
         * @return The electionId
         */
        public Integer getElectionId() {
            return electionId;
        }

        /**
         * @param description The description
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * @param electionId The election_id
         */
        public void setElectionId(Integer electionId) {
            this.electionId = electionId;
        }

        @Override
        public String toString() {
            // Prefixing "" makes a null description print as "null", so toString never returns
            // null.
            return "" + description;
        }
    }

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("election_data")
    private List<ElectionItem> electionData = null;

    public List<ElectionItem> getElectionData() {
        return electionData;
    }

    public Boolean getSuccess() {
        return success;
    }
}
