// Stand-in for the host framework's time range: start and end as yyyyMMddHHmmss numbers.
package com.walker.infrastructure.time;

public class TimeRange {

    private final Long startTime;
    private final Long endTime;

    public TimeRange(Long startTime, Long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }
}
