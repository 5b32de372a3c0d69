package eci.affidavit;

import java.util.List;

public class ElectionDataResponse {

    /**
     * Static nested class, created without an enclosing instance.
     */
    public static class ElectionItem {

        @q6.a_2
        @q6.c_2("election_id")
        private Integer electionId;

        @q6.a_2
        @q6.c_2("description")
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
            // A null description prints as "null" rather than throwing; this text is the item's
            // only display form.
            return "" + description;
        }
    }

    @q6.a_2
    @q6.c_2("success")
    private Boolean success;

    /**
     * Stays null unless assigned; getElectionData may return null.
     */
    @q6.a_2
    @q6.c_2("election_data")
    private List<ElectionItem> electionData = null;

    public List<ElectionItem> getElectionData() {
        return electionData;
    }

    public Boolean getSuccess() {
        return success;
    }
}
