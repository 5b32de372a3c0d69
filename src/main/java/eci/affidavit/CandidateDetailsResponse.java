/*
 * Models the reply to getcandidatedetails: a success flag plus four lists holding the candidate's
 * own details, affidavit files, counter-affidavit files and criminal-record files. Gson fills the
 * private fields by their serialized names, and callers read them through getters only, as no
 * class here has setters. Each list stays null when its key is missing from the JSON, so callers
 * must check before iterating.
 */
package eci.affidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CandidateDetailsResponse {

    /**
     * A Boolean rather than boolean, so a reply with no success key leaves it null; unboxing it
     * then throws NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * The JSON gives this as an array even though the request names one candidateid and nomid, so
     * a reader must check its size before taking an element.
     */
    @Expose
    @SerializedName("details")
    private List<Candidate> details = null;
    @Expose
    @SerializedName("counter_affidavit")
    private List<CounterAffidavitEntry> counterAffidavit = null;
    @Expose
    @SerializedName("affidavit")
    private List<AffidavitEntry> affidavit = null;
    @Expose
    @SerializedName("criminal")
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
     * One uploaded affidavit; date_time, aff_date and aff_time are kept as the server's text,
     * unparsed, and dateTime has no getter.
     */
    public class AffidavitEntry {

        @Expose
        @SerializedName("affidavit_link")
        private String affidavitLink;
        @Expose
        @SerializedName("affidavit_name")
        private String affidavitName;
        @Expose
        @SerializedName("date_time")
        private String dateTime;
        @Expose
        @SerializedName("aff_date")
        private String affDate;
        @Expose
        @SerializedName("aff_time")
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

        /**
         * Integer here while AffidavitApi takes candidateid as a String, so passing it back needs
         * String.valueOf or similar.
         */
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
        @SerializedName("cand_hname")
        private String candHname;
        @Expose
        @SerializedName("party")
        private String party;
        @Expose
        @SerializedName("party_h")
        private String partyH;
        @Expose
        @SerializedName("fathername")
        private String fathername;
        @Expose
        @SerializedName("fathername_h")
        private String fathernameH;
        @Expose
        @SerializedName("age")
        private String age;
        @Expose
        @SerializedName("gender")
        private String gender;
        @Expose
        @SerializedName("address1")
        private String address1;
        @Expose
        @SerializedName("address2")
        private String address2;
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
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * A primitive, so an absent is_contesting key reads as false, whereas is_criminal is kept
         * as a string.
         */
        @Expose
        @SerializedName("is_contesting")
        private boolean isContesting;
        @Expose
        @SerializedName("is_criminal")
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

        /**
         * Named getId although it returns the cand_id value.
         */
        public Integer getId() {
            return candId;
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

    /**
     * Uses the same link and name keys as AffidavitEntry but carries no date fields.
     */
    public class CounterAffidavitEntry {

        @Expose
        @SerializedName("affidavit_link")
        private String affidavitLink;
        @Expose
        @SerializedName("affidavit_name")
        private String affidavitName;

        public String getAffidavitLink() {
            return affidavitLink;
        }

        public String getAffidavitName() {
            return affidavitName;
        }
    }

    /**
     * Only criminalLink has a getter; criminalName is parsed but cannot be read through this
     * class.
     */
    public class CriminalRecord {

        @Expose
        @SerializedName("criminal_link")
        private String criminalLink;
        @Expose
        @SerializedName("criminal_name")
        private String criminalName;

        public String getCriminalLink() {
            return criminalLink;
        }
    }
}
