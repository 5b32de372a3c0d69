/*
 * Declares the remote endpoints as Retrofit methods, each returning an RxJava Observable whose
 * single item Gson parses into one response class. Paths are relative, so they resolve against the
 * base URL that ApiClient.getRetrofit picks. AffidavitRepository creates the implementation and
 * subscribes to each method. Every method sends the same three fixed headers.
 */
package eci.affidavit;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AffidavitApi {

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @POST(value = "getstate")
    Observable<StateResponse> getStates(
            @Field("electiontype") String electionType,
            @Field("electionphase") String electionPhase,
            @Field("election_id") String electionId);

    /**
     * Sends the same fields as getStates plus statecode; the reply's statelist is parsed as
     * constituencies, not states.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @POST(value = "getaclisting")
    Observable<StateListResponse> getAcListing(
            @Field("electiontype") String electionType,
            @Field("electionphase") String electionPhase,
            @Field("statecode") String stateCode,
            @Field("election_id") String electionId);

    /**
     * A GET with no parameters, so no body is sent even though the header names a form content
     * type.
     */
    @GET("getactiveelction")
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    Observable<ScheduleResponse> getActiveElection();

    /**
     * Takes only the election type; the reply lists election ids with descriptions.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @POST(value = "getelectionbydate")
    Observable<ElectionDataResponse> getElectionByDate(
            @Field("electiontype") String electionType);

    /**
     * candidateid and nomid go out as strings, so ids that other responses parse as Integer must
     * be converted first.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @POST(value = "getcandidatedetails")
    Observable<CandidateDetailsResponse> getCandidateDetails(
            @Field("candidateid") String candidateId,
            @Field("nomid") String nomId,
            @Field("election_id") String electionId);

    /**
     * The candidate's newspaper declaration, asked for with the same fields as the details.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @POST(value = "getpublication")
    Observable<PublicationResponse> getPublication(
            @Field("candidateid") String candidateId,
            @Field("nomid") String nomId,
            @Field("election_id") String electionId);
}
