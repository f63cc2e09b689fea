/*
 * Carries one worker evaluation (a score, remarks and a creation time kept as text) as a plain
 * bean that Jackson writes with its fields in the order scores, remarks, create_datetime, leaving
 * out any field that is null.
 */
package com.bravobex.people.servicer.worker.evaluation.bean.value;

import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonPropertyOrder({"scores", "remarks", "create_datetime"})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class WorkerEvaluation {
    // A boxed Float, so an unset score stays null and is dropped from the JSON rather than written
    // as 0.
    private Float scores;
    private String create_datetime;
    private String remarks;

    public Float getScores() {
        return scores;
    }

    public void setScores(Float scores) {
        this.scores = scores;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public void setCreate_datetime(String create_datetime) {
        this.create_datetime = create_datetime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        return "WorkerEvaluation [scores=" + scores + ", remarks=" + remarks + ", create_datetime=" + create_datetime + "]";
    }

}
