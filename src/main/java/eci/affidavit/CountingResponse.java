package eci.affidavit;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as are both of its inner classes.
 */
public class CountingResponse implements Serializable {

    /**
     * Non-static inner class: serializing a CountingCandidate also writes its enclosing
     * CountingResponse, so the outer class must stay Serializable.
     */
    public class CountingCandidate implements Serializable {

        @q6.a_2
        @q6.c_2("cand_id")
        private Integer candId;
        @q6.a_2
        @q6.c_2("nom_id")
        private Integer nomId;
        @q6.a_2
        @q6.c_2("cand_name")
        private String candName;
        @q6.a_2
        @q6.c_2("party")
        private String party;
        @q6.a_2
        @q6.c_2("status")
        private String status;
        @q6.a_2
        @q6.c_2("cand_image")
        private String candImage;
        @q6.a_2
        @q6.c_2("nom_submit_date")
        private String nomSubmitDate;
        @q6.a_2
        @q6.c_2("statename")
        private String statename;
        @q6.a_2
        @q6.c_2("cont_name")
        private String contName;
        @q6.a_2
        @q6.c_2("is_contesting")
        private boolean isContesting;
        @q6.a_2
        @q6.c_2("is_criminal")
        private String isCriminal;

        /**
         * These fields carry no annotations. position changes only through setPosition. Nothing in
         * this file assigns candidateNote or electionNote, so they stay null unless set elsewhere.
         */
        private int position;
        private String candidateNote, electionNote;

        public int getPosition() {
            return position;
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

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public class CountTotals implements Serializable {

        @q6.a_2
        @q6.c_2("total")
        private Integer total;
        @q6.a_2
        @q6.c_2("totalwithdraw")
        private Integer totalWithdraw;
        @q6.a_2
        @q6.c_2("totalreject")
        private Integer totalReject;
        @q6.a_2
        @q6.c_2("totalaccepted")
        private Integer totalAccepted;
        @q6.a_2
        @q6.c_2("totalverify")
        private Integer totalVerify;
        @q6.a_2
        @q6.c_2("receiptgenerated")
        private Integer receiptGenerated;
        @q6.a_2
        @q6.c_2("totalapplied")
        private Integer totalApplied;
        @q6.a_2
        @q6.c_2("contest_candidate")
        private Integer contestCandidate;
        /**
         * Primitive int, so it reads 0 when unassigned. The other totals are Integer and may be
         * null, so unboxing them needs a null check.
         */
        @q6.a_2
        @q6.c_2("totalcriminalcand")
        private int totalCriminalCand;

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

    @q6.a_2
    @q6.c_2("success")
    private Boolean success;
    @q6.a_2
    @q6.c_2("countlist")
    private CountTotals countList;
    @q6.a_2
    @q6.c_2("pdf_url")
    private String pdfUrl;
    /**
     * Stays null unless assigned; getCountingListing may return null.
     */
    @q6.a_2
    @q6.c_2("countinglisting")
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
