package eci.affidavit;

import java.util.List;

/**
 * Holds one candidate lookup. Every list stays null unless assigned, so each getter may return
 * null rather than an empty list.
 */
public class CandidateDetailsResponse {

    @q6.a_2
    @q6.c_2("success")
    private Boolean success;
    @q6.a_2
    @q6.c_2("details")
    private List<Candidate> details = null;
    @q6.a_2
    @q6.c_2("counter_affidavit")
    private List<CounterAffidavitEntry> counterAffidavit = null;
    @q6.a_2
    @q6.c_2("affidavit")
    private List<AffidavitEntry> affidavit = null;
    @q6.a_2
    @q6.c_2("criminal")
    private List<CriminalRecord> criminal = null;

    public List<AffidavitEntry> getAffidavit() {
        return affidavit;
    }

    public List<CounterAffidavitEntry> getCounterAffidavit() {
        return counterAffidavit;
    }

    public List<CriminalRecord> getCriminal() {
        return criminal;
    }

    public List<Candidate> getDetails() {
        return details;
    }


    public Boolean getSuccess() {
        return success;
    }

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing
     * CandidateDetailsResponse and cannot be created without one. The same holds for Candidate,
     * CounterAffidavitEntry and CriminalRecord.
     */
    public class AffidavitEntry {

        @q6.a_2
        @q6.c_2("affidavit_link")
        private String affidavitLink;
        @q6.a_2
        @q6.c_2("affidavit_name")
        private String affidavitName;
        /**
         * dateTime, affDate and affTime are kept as plain strings; no parsing or format check
         * happens here.
         */
        @q6.a_2
        @q6.c_2("date_time")
        private String dateTime;
        @q6.a_2
        @q6.c_2("aff_date")
        private String affDate;
        @q6.a_2
        @q6.c_2("aff_time")
        private String affTime;

        public String getAffDate() {
            return affDate;
        }

        public String getAffTime() {
            return affTime;
        }

        public String getAffidavitLink() {
            return affidavitLink;
        }

        public String getAffidavitName() {
            return affidavitName;
        }
    }

    public class Candidate {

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
        @q6.c_2("cand_hname")
        private String candHname;
        @q6.a_2
        @q6.c_2("party")
        private String party;
        @q6.a_2
        @q6.c_2("party_h")
        private String partyH;
        @q6.a_2
        @q6.c_2("fathername")
        private String fathername;
        @q6.a_2
        @q6.c_2("fathername_h")
        private String fathernameH;
        /**
         * age is a String, not a number, so callers must parse it and handle values that do not
         * parse.
         */
        @q6.a_2
        @q6.c_2("age")
        private String age;
        @q6.a_2
        @q6.c_2("gender")
        private String gender;
        @q6.a_2
        @q6.c_2("address1")
        private String address1;
        @q6.a_2
        @q6.c_2("address2")
        private String address2;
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
        /**
         * status is a String here, while ScheduleItem keeps its status as an Integer.
         */
        @q6.a_2
        @q6.c_2("status")
        private String status;
        /**
         * Primitive boolean: it reads false when never assigned, so a missing value cannot be told
         * apart from false.
         */
        @q6.a_2
        @q6.c_2("is_contesting")
        private boolean isContesting;
        /**
         * isCriminal is a String flag, unlike the boolean isContesting.
         */
        @q6.a_2
        @q6.c_2("is_criminal")
        private String isCriminal;


        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAge() {
            return age;
        }

        public String getCandHname() {
            return candHname;
        }

        public String getCandName() {
            return candName;
        }

        public String getContName() {
            return contName;
        }

        public String getFathername() {
            return fathername;
        }

        public String getFathernameH() {
            return fathernameH;
        }

        public String getGender() {
            return gender;
        }

        public Integer getNomId() {
            return nomId;
        }

        public String getParty() {
            return party;
        }

        public String getPartyH() {
            return partyH;
        }

        public String getStatename() {
            return statename;
        }
    }

    public class CounterAffidavitEntry {

        @q6.a_2
        @q6.c_2("affidavit_link")
        private String affidavitLink;
        @q6.a_2
        @q6.c_2("affidavit_name")
        private String affidavitName;

        public String getAffidavitLink() {
            return affidavitLink;
        }

        public String getAffidavitName() {
            return affidavitName;
        }
    }

    public class CriminalRecord {

        @q6.a_2
        @q6.c_2("criminal_link")
        private String criminalLink;
        @q6.a_2
        @q6.c_2("criminal_name")
        private String criminalName;

        public String getCriminalLink() {
            return criminalLink;
        }
    }
}
