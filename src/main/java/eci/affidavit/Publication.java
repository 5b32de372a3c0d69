/*
 * One newspaper publication record from the getpublication reply: the publication date, the
 * newspaper's name and the paper-cutting file, all as plain strings. The date is not parsed, so
 * any formatting is left to the caller.
 */
package eci.affidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Publication implements Serializable {

    @Expose
    @SerializedName("date_of_publication")
    private String dateOfPublication;

    @Expose
    @SerializedName("newspaper_name")
    private String newspaperName;

    @Expose
    @SerializedName("paper_cutting_file")
    private String paperCuttingFile;

    public String getDateOfPublication() {
        return dateOfPublication;
    }

    public String getNewspaperName() {
        return newspaperName;
    }

    public String getPaperCuttingFile() {
        return paperCuttingFile;
    }
}
