/*
 * Models a reply shaped as success, message and a data list of elections, each with ids,
 * constituency and election types and a description. None of the outer fields has a getter, and
 * ElectionInfo exposes only electionTypeId, so the other parsed values have no accessor in this
 * class.
 */
package eci.affidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ElectionListResponse implements Serializable {

    public class ElectionInfo implements Serializable {


        @Expose
        @SerializedName("election_id")
        private Integer electionId;

        @Expose
        @SerializedName("election_type_id")
        private Integer electionTypeId;

        @Expose
        @SerializedName("const_type")
        private String constType;

        @Expose
        @SerializedName("elect_type")
        private String electType;

        @Expose
        @SerializedName("description")
        private String description;

        public Integer getElectionTypeId() {
            return electionTypeId;
        }

    }

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<ElectionInfo> data;
}
