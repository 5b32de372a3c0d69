package eci.affidavit;

import java.util.List;

public class ScheduleResponse {

    public static class ScheduleItem {

        @q6.a_2
        @q6.c_2("election_type_id")
        private Integer electionTypeId;

        @q6.a_2
        @q6.c_2("election_id")
        private Integer electionId;

        @q6.a_2
        @q6.c_2("elect_type")
        private String electType;

        @q6.a_2
        @q6.c_2("const_type")
        private String constType;

        @q6.a_2
        @q6.c_2("description")
        private String description;

        @q6.a_2
        @q6.c_2("year")
        private Integer year;

        @q6.a_2
        @q6.c_2("status")
        private Integer status;

        @q6.a_2
        @q6.c_2("Availability")
        private String availability;

        @q6.a_2
        @q6.c_2("election_name")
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
            // Unboxing electionTypeId throws NullPointerException when it is null. An id of 0
            // gives the prompt text. Any other id joins name and type with no space, e.g. "Poll"
            // and "AC" give "Poll(AC)".
            if (electionTypeId == 0) {
                return "Select election type";
            } else {
                return electionName + "(" + electType + ")";
            }

        }
    }

    @q6.a_2
    @q6.c_2("success")
    private Boolean success;

    /**
     * The annotation value is spelled "schedual" and differs from the field name; it is kept as
     * written.
     */
    @q6.a_2
    @q6.c_2("schedual")
    private List<ScheduleItem> schedule = null;


    public List<ScheduleItem> getSchedule() {
        return schedule;
    }

    public Boolean getSuccess() {
        return success;
    }
}
