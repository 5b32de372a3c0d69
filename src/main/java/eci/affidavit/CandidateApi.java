package eci.affidavit;

import retrofit2.Call;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CandidateApi {

    /**
     * Returns a Call, not the Observable used by AffidavitApi, so AffidavitRepository's fetch
     * pattern does not apply. page and search are sent as strings.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @POST(value = "getcandidatelist")
    Call<CountingResponse> getCandidateList(
            @Field("electionphase") String electionPhase,
            @Field("electiontype") String electionType,
            @Field("statecode") String stateCode,
            @Field("acno") String acNo,
            @Field("status") String status,
            @Field("page") String page,
            @Field("search") String search,
            @Field("election_id") String electionId);
}
