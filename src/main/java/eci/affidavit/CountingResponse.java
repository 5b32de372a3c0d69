/*
 * Models the paged reply to getcandidatelist: a list of candidates with per-candidate flags, a
 * block of totals and a PDF address. The outer class and both nested classes are Serializable, so
 * a whole response or a single candidate can travel in a Bundle or Intent extra. Only bgColor can
 * change after parsing, through setBgColor.
 */
package eci.affidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CountingResponse implements Serializable {

    /**
     * Carries a subset of the Candidate fields in CandidateDetailsResponse under the same JSON
     * keys, e.g. cand_id, nom_id and is_criminal.
     */
    public class CountingCandidate implements Serializable {

        @Expose
        @SerializedName("cand_id")
        private Integer candId;
        @Expose
        @SerializedName("nom_id")
        private Integer nomId;
        @Expose
        @SerializedName("cand_name")
        private String candName;
        @Expose
        @SerializedName("party")
        private String party;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("cand_image")
        private String candImage;
        @Expose
        @SerializedName("nom_submit_date")
        private String nomSubmitDate;
        @Expose
        @SerializedName("statename")
        private String statename;
        @Expose
        @SerializedName("cont_name")
        private String contName;
        /**
         * Primitive boolean, so a missing key reads as false and isContesting() never returns
         * null.
         */
        @Expose
        @SerializedName("is_contesting")
        private boolean isContesting;
        /**
         * Kept as the server's string rather than a boolean; getIsCriminal returns it unchanged.
         */
        @Expose
        @SerializedName("is_criminal")
        private String isCriminal;

        /**
         * These fields carry no annotations. bgColor changes only through setBgColor. Nothing in
         * this file assigns candidateNote or electionNote, so they stay null unless set elsewhere.
         */
        private int bgColor;
        private String candidateNote, electionNote;
        /**
         * Like the two notes, these have getters but no setter in this class.
         */
        private String electionType, electionId;

        public int getBgColor() {
            return bgColor;
        }

        public Integer getCandId() {
            return candId;
        }

        public String getCandImage() {
            return candImage;
        }

        public String getCandName() {
            return candName;
        }

        public String getContName() {
            return contName;
        }

        public String getElectionNote() {
            return electionNote;
        }

        public String getCandidateNote() {
            return candidateNote;
        }

        public String getElectionType() {
            return electionType;
        }

        public String getElectionId() {
            return electionId;
        }

        public String getIsCriminal() {
            return isCriminal;
        }

        public Integer getNomId() {
            return nomId;
        }

        public String getParty() {
            return party;
        }

        public String getStatename() {
            return statename;
        }

        public String getStatus() {
            return status;
        }

        public boolean isContesting() {
            return isContesting;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }
    }

    /**
     * Most counts are Integer and stay null when their key is absent; totalCriminalCand is an int
     * and reads 0 instead.
     */
    public class CountTotals implements Serializable {

        @Expose
        @SerializedName("total")
        private Integer total;
        @Expose
        @SerializedName("totalwithdraw")
        private Integer totalWithdraw;
        @Expose
        @SerializedName("totalreject")
        private Integer totalReject;
        @Expose
        @SerializedName("totalaccepted")
        private Integer totalAccepted;
        @Expose
        @SerializedName("totalverify")
        private Integer totalVerify;
        @Expose
        @SerializedName("receiptgenerated")
        private Integer receiptGenerated;
        @Expose
        @SerializedName("totalapplied")
        private Integer totalApplied;
        @Expose
        @SerializedName("contest_candidate")
        private Integer contestCandidate;
        @Expose
        @SerializedName("totalcriminalcand")
        private int totalCriminalCand;

        /**
         * Some counts, such as totalVerify and receiptGenerated, are parsed but have no getter.
         */
        public Integer getContestCandidate() {
            return contestCandidate;
        }

        public int getTotalCriminalCand() {
            return totalCriminalCand;
        }

        public Integer getTotal() {
            return total;
        }

        public Integer getTotalAccepted() {
            return totalAccepted;
        }

        public Integer getTotalApplied() {
            return totalApplied;
        }

        public Integer getTotalReject() {
            return totalReject;
        }

        public Integer getTotalWithdraw() {
            return totalWithdraw;
        }
    }

    /**
     * success has no getter here, unlike the other response classes.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Named countList but holds one CountTotals object; the countlist key must map to a JSON
     * object, not an array.
     */
    @Expose
    @SerializedName("countlist")
    private CountTotals countList;
    @Expose
    @SerializedName("pdf_url")
    private String pdfUrl;
    /**
     * Null when countinglisting is absent; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("countinglisting")
    private List<CountingCandidate> countingListing = null;

    public List<CountingCandidate> getCountingListing() {
        return countingListing;
    }

    public CountTotals getCountList() {
        return countList;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
