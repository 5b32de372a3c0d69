/*
 * Parses the reply to getactiveelction into a success flag and a schedule list of elections, each
 * with type and election ids, names and status. ScheduleItem's toString gives the label for an
 * item, with a special text when the type id is 0.
 */
package eci.affidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleResponse {

    public static class ScheduleItem {

        @Expose
        @SerializedName("election_type_id")
        private Integer electionTypeId;

        @Expose
        @SerializedName("election_id")
        private Integer electionId;

        @Expose
        @SerializedName("elect_type")
        private String electType;

        @Expose
        @SerializedName("const_type")
        private String constType;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("year")
        private Integer year;

        @Expose
        @SerializedName("status")
        private Integer status;

        @Expose
        @SerializedName("Availability")
        private String availability;

        @Expose
        @SerializedName("election_name")
        private String electionName;


        public String getDescription() {
            return description;
        }

        public String getElectType() {
            return electType;
        }

        public Integer getElectionId() {
            return electionId;
        }

        public String getElectionName() {
            return electionName;
        }

        public Integer getElectionTypeId() {
            return electionTypeId;
        }

        public Integer getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // Unboxes electionTypeId, so it must be non-null here. An id of 0 gives the prompt
            // text; otherwise a name "Poll A" with electType "T" gives "Poll A(T)", and a null
            // name prints as "null".
            if (electionTypeId == 0) {
                return "Select election type";
            } else {
                return electionName + "(" + electType + ")";
            }

        }
    }

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * The JSON key is spelled schedual; only this annotation ties it to the schedule field, so the
     * spelling must match the server's.
     */
    @Expose
    @SerializedName("schedual")
    private List<ScheduleItem> schedule = null;


    public List<ScheduleItem> getSchedule() {
        return schedule;
    }

    public Boolean getSuccess() {
        return success;
    }
}
