package eci.affidavit;

import java.io.Serializable;
import java.util.List;

public class ElectionListResponse implements Serializable {

    /**
     * Non-static inner class: it holds a reference to the enclosing ElectionListResponse and is
     * serialized together with it, so both must stay Serializable.
     */
    public class ElectionInfo implements Serializable {


        @q6.a_2
        @q6.c_2("election_id")
        private Integer electionId;

        @q6.a_2
        @q6.c_2("election_type_id")
        private Integer electionTypeId;

        @q6.a_2
        @q6.c_2("const_type")
        private String constType;

        @q6.a_2
        @q6.c_2("elect_type")
        private String electType;

        @q6.a_2
        @q6.c_2("description")
        private String description;

        public Integer getElectionTypeId() {
            return electionTypeId;
        }

    }

    @q6.a_2
    @q6.c_2("success")
    private Boolean success;

    @q6.a_2
    @q6.c_2("message")
    private String message;

    @q6.a_2
    @q6.c_2("data")
    private List<ElectionInfo> data;
}
