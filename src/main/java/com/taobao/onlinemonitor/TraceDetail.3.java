package com.taobao.onlinemonitor;

import com.pnf.dex2jar3;
import java.util.ArrayList;

/**
 * Holds the series collected during boot and runtime and renders them as HTML chart pages. The
 * static flags select which data is collected and charted.
 */
public final class TraceDetail {
    public static boolean debugEnabled;
    static boolean cpuEnabled = false;
    static boolean threadEnabled;
    static int defaultSampleSize = 20;

    static boolean dumpEnabled;
    static boolean enableThreadPoolHook = false;

    OnLineMonitor monitor;
    String outputDir;
    /**
     * The capacity of 100 only presizes the list, and it grows past that when more activities are
     * recorded.
     */
    ArrayList<OnLineMonitor.ActivityRuntimeInfo> activityInfos =
            new ArrayList<OnLineMonitor.ActivityRuntimeInfo>(100);

    String bootSysCpuData;
    String bootAppCpuData;
    String bootCpuLabels;
    StringBuilder runCpuLabels;
    StringBuilder runSysCpuData;
    StringBuilder runAppCpuData;
    StringBuilder totalThreadData;
    StringBuilder runtimeThreadData;

    String chartTemplate;

    StringBuilder concurrentThreadData;
    StringBuilder systemScoreData;
    StringBuilder appScoreData;
    String lifeCycleTemplate;

    /**
     * Fills the chart templates with the collected data and writes each chart as an HTML page into outputDir.
     */
    void writeCharts() {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // Every chart starts from a freshly read template, because replace() consumes the
        // placeholders in the builder that was just written out.
        StringBuilder chart = readChartTemplate(chartTemplate);
        // If the template cannot be read, no chart is written. Returning here also skips every
        // later chart in this method.
        if (chart == null) {
            return;
        }
        // One builder collects the datasets of every chart in turn. It must be emptied with
        // setLength(0) before each new chart, or the previous chart's datasets would be written
        // into the next page.
        StringBuilder builder = new StringBuilder(1024);
        int index = 0;
        // The boot and run CPU charts, the score chart and the thread chart are produced only when
        // CPU collection is on.
        if (cpuEnabled) {
            String labels = bootCpuLabels;

            if (labels != null) {
                // The datasets are inserted as a comma-separated list of object literals with
                // label, data, fill and pointHoverRadius. The last object must not be followed by
                // a comma. Boot data strings are inserted as they are, with no trailing separator
                // removed.
                builder.append('{').append('\n').append("label: \"[")
                .append("系统CPU").append("]\",").append('\n')
                .append("data: [").append(bootSysCpuData).append("],").append('\n')
                .append("fill: false,").append('\n')
                .append("pointHoverRadius: 30,").append('\n')
                .append('}').append(',')
                .append('{').append('\n')
                .append("label: \"[").append("本进程CPU")
                .append("]\",").append('\n')
                .append("data: [").append(bootAppCpuData).append("],").append('\n')
                .append("fill: false,").append('\n')
                .append("pointHoverRadius: 30,").append('\n')
                .append('}');

                // Every template must contain "[title]" at least twice and "[labels]" and
                // "[datasets]" at least once. A missing placeholder makes the index -1, and
                // StringBuilder.replace then throws StringIndexOutOfBoundsException. The titles
                // are filled first. "[labels]" and "[datasets]" are then found with lastIndexOf,
                // so they must be the last such text in the template.
                index = chart.indexOf("[title]");
                chart.replace(index, index + "[title]".length(), "启动过程CPU统计图");
                index = chart.lastIndexOf("[title]");
                chart.replace(index, index + "[title]".length(), "启动过程CPU统计图");
                index = chart.lastIndexOf("[labels]");
                chart.replace(index, index + "[labels]".length(), labels);
                index = chart.lastIndexOf("[datasets]");
                chart.replace(index, index + "[datasets]".length(), builder.substring(0));

                // The output file names are fixed, so each run overwrites the pages from an
                // earlier run in outputDir.
                writeToFile(chart.substring(0), outputDir + "/" + "BootCpuPercent.htm");

                // The builder is cleared so the run CPU datasets do not follow the boot datasets.
                builder.setLength(0);
                labels = runCpuLabels.toString();

                // runCpuLabels.toString() never returns null, so the null test always passes. In
                // practice only a non-empty runSysCpuData decides whether the run CPU, score and
                // thread charts are written. All of them sit inside the boot branch, so they also
                // need cpuEnabled and a non-null bootCpuLabels.
                if ((labels != null)
                        && (runSysCpuData.length() > 0)) {
                    chart = readChartTemplate(chartTemplate);

                    if (chart == null) {
                        return;
                    }

                    // The run-time series are stored with a trailing separator, which
                    // subSequence(0, length - 1) removes. For example, "12,15,9," becomes
                    // "12,15,9". Only runSysCpuData is checked for being non-empty. runAppCpuData
                    // must also hold at least one character here, or length - 1 is -1 and the call
                    // throws.
                    builder.append('{').append('\n')
                    .append("label: \"[").append("系统CPU")
                    .append("]\",").append('\n')
                    .append("data: [").append(runSysCpuData.subSequence(0, runSysCpuData.length() - 1)).append("],").append('\n')
                    .append("fill: false,").append('\n')
                    .append("pointHoverRadius: 30,").append('\n')
                    .append('}').append(',')
                    .append('{').append('\n')
                    .append("label: \"[").append("本进程CPU")
                    .append("]\",").append('\n')
                    .append("data: [").append(runAppCpuData.substring(0, runAppCpuData.length() - 1)).append("],").append('\n')
                    .append("fill: false,").append('\n')
                    .append("pointHoverRadius: 30,").append('\n')
                    .append('}');

                    index = chart.indexOf("[title]");
                    chart.replace(index, index + "[title]".length(), "运行过程CPU统计图");
                    index = chart.lastIndexOf("[title]");
                    chart.replace(index, index + "[title]".length(), "运行过程CPU统计图");
                    index = chart.lastIndexOf("[labels]");
                    chart.replace(index, index + "[labels]".length(), labels);
                    index = chart.lastIndexOf("[datasets]");
                    chart.replace(index, index + "[datasets]".length(), builder.substring(0));

                    writeToFile(chart.substring(0), outputDir + "/" + "RunCpuPercent.htm");

                    // The builder is cleared before the score datasets are built.
                    builder.setLength(0);

                    chart = readChartTemplate(chartTemplate);

                    if (chart == null) {
                        return;
                    }

                    // The cast truncates the device score toward zero, so 87.9 appears as 87 in
                    // the title.
                    String title = "运行过程评分变化图 设备分("
                            + (int) monitor.systemScore + ')';

                    // systemScoreData and appScoreData are inserted as they are, with no trailing
                    // character removed. They must therefore be held without a trailing separator,
                    // unlike the CPU and thread series. They are drawn against the run CPU labels,
                    // so each needs one value per run sample.
                    builder.append('{').append('\n')
                    .append("label: \"[").append("系统分")
                    .append("]\",").append('\n')
                    .append("data: [").append(systemScoreData.toString()).append("],").append('\n')
                    .append("fill: false,").append('\n')
                    .append("pointHoverRadius: 30,").append('\n')
                    .append('}').append(',')
                    .append('{').append('\n')
                    .append("label: \"[").append("本进程分")
                    .append("]\",").append('\n')
                    .append("data: [").append(appScoreData.toString()).append("],").append('\n')
                    .append("fill: false,").append('\n')
                    .append("pointHoverRadius: 30,").append('\n')
                    .append('}');

                    index = chart.indexOf("[title]");
                    chart.replace(index, index + "[title]".length(), title);
                    index = chart.lastIndexOf("[title]");
                    chart.replace(index, index + "[title]".length(), title);
                    index = chart.lastIndexOf("[labels]");
                    chart.replace(index, index + "[labels]".length(), labels);
                    index = chart.lastIndexOf("[datasets]");
                    chart.replace(index, index + "[datasets]".length(), builder.substring(0));

                    writeToFile(chart.substring(0), outputDir + "/" + "RuntimeScore.htm");

                    // The builder is cleared before the thread datasets are built.
                    builder.setLength(0);

                    // This chart is gated only on totalThreadData. runtimeThreadData and
                    // concurrentThreadData are also cut by one character, so they must be
                    // non-empty whenever totalThreadData is.
                    if ((labels != null)
                            && (totalThreadData.length() > 0)) {
                        chart = readChartTemplate(chartTemplate);

                        if (chart == null) {
                            return;
                        }

                        builder.append('{').append('\n')
                        .append("label: \"[").append("进程总线程数")
                        .append("]\",").append('\n')
                        .append("data: [").append(totalThreadData.subSequence(0, totalThreadData.length() - 1)).append("],").append('\n')
                        .append("fill: false,").append('\n')
                        .append("pointHoverRadius: 30,").append('\n')
                        .append('}').append(',')
                        .append('{').append('\n')
                        .append("label: \"[").append("运行时线程数")
                        .append("]\",").append('\n')
                        .append("data: [").append(runtimeThreadData.substring(0, runtimeThreadData.length() - 1)).append("],").append('\n')
                        .append("fill: false,").append('\n')
                        .append("pointHoverRadius: 30,").append('\n')
                        .append('}').append(',')
                        .append('{').append('\n')
                        .append("label: \"[").append("同时运行的线程数")
                        .append("]\",").append('\n')
                        .append("data: [").append(concurrentThreadData.substring(0, concurrentThreadData.length() - 1)).append("],").append('\n')
                        .append("fill: false,").append('\n')
                        .append("pointHoverRadius: 30,").append('\n')
                        .append('}');

                        index = chart.indexOf("[title]");
                        chart.replace(index, index + "[title]".length(), "运行过程线程统计图");
                        index = chart.lastIndexOf("[title]");
                        chart.replace(index, index + "[title]".length(), "运行过程线程统计图");
                        index = chart.lastIndexOf("[labels]");
                        chart.replace(index, index + "[labels]".length(), labels);
                        index = chart.lastIndexOf("[datasets]");
                        chart.replace(index, index + "[datasets]".length(), builder.substring(0));

                        writeToFile(chart.substring(0), outputDir + "/" + "RunThread.htm");
                    }
                }
            }
        }

        // The memory and activity charts below are written whether or not cpuEnabled is set.
        builder.setLength(0);

        // activityInfos is created at construction. This test only matters if the field is later
        // set to null.
        if (activityInfos == null) {
            return;
        }

        chart = readChartTemplate(chartTemplate);

        if (chart == null) {
            return;
        }

        OnLineMonitor.ActivityRuntimeInfo info = null;

        StringBuffer labelBuilder = new StringBuffer(200);

        int size = activityInfos.size();
        builder.append('{').append('\n')
        .append("label: \"[").append("总内存")
        .append("]\",").append('\n')
        .append("data: [");
        // Labels and data values are joined with commas between items only, so an empty
        // activityInfos yields empty arrays rather than a stray separator.
        for (int i = 0; i < size; ++i) {
            info = activityInfos.get(i);

            // Each label is emitted as a double-quoted string inside the chart's label array.
            labelBuilder.append('\"').append(OnLineMonitor.simpleClassName(info.activityName)).append('\"');

            if (i < size - 1) {
                labelBuilder.append(',');
            }

            // Each memory point is the midpoint of the start and end readings. A start of 100 and
            // an end of 151 plot as 125, because the int cast or integer division drops the half.
            builder.append((int) ((info.totalMemEnd + info.totalMemStart) / 2));
            if (i < size - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Java内存")
        .append("]\",").append('\n')
        .append("data: [");

        // Every memory series walks the full list in the same order as the labels, so values line
        // up by position.
        for (int i = 0; i < size; ++i) {
            info = activityInfos.get(i);
            builder.append((int) ((info.javaMemEnd + info.javaMemStart) / 2));
            if (i < size - 1) {
                builder.append(',');
            }
        }

        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Java堆Allocated")
        .append("]\",").append('\n')
        .append("data: [");

        for (int i = 0; i < size; ++i) {
            info = activityInfos.get(i);
            builder.append(info.javaHeapAllocated);
            if (i < size - 1) {
                builder.append(',');
            }
        }

        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Native内存")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < size; ++i) {
            info = activityInfos.get(i);
            builder.append((int) ((info.nativeMemEnd + info.nativeMemStart) / 2));
            if (i < size - 1) {
                builder.append(',');
            }
        }

        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Native内存Allocated")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < size; ++i) {
            info = activityInfos.get(i);
            builder.append(info.nativeHeapAllocated);
            if (i < size - 1) {
                builder.append(',');
            }
        }

        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}');

        // The PSS breakdown series are added only on API level 19 and above. The leading comma is
        // needed because the previous dataset was closed without one.
        if (OnLineMonitor.apiLevel >= 19) {
            builder.append(',').append('{').append('\n')
            .append("label: \"[").append("总内存（不含共享内存）")
            .append("]\",").append('\n')
            .append("data: [");
            for (int i = 0; i < size; ++i) {
                info = activityInfos.get(i);
                builder.append(info.totalPssWithoutShared);
                if (i < size - 1) {
                    builder.append(',');
                }
            }
            builder.append("],").append('\n')
            .append("fill: false,").append('\n')
            .append("pointHoverRadius: 30,").append('\n')
            .append('}').append(',')
            .append('{').append('\n')
            .append("label: \"[").append("TotalPrivateClean")
            .append("]\",").append('\n')
            .append("data: [");
            for (int i = 0; i < size; ++i) {
                info = activityInfos.get(i);
                builder.append(info.totalPrivateClean);
                if (i < size - 1) {
                    builder.append(',');
                }
            }

            builder.append("],").append('\n')
            .append("fill: false,").append('\n')
            .append("pointHoverRadius: 30,").append('\n')
            .append('}').append(',')
            .append('{').append('\n')
            .append("label: \"[").append("TotalPrivateDirty")
            .append("]\",").append('\n')
            .append("data: [");
            for (int i = 0; i < size; ++i) {
                info = activityInfos.get(i);
                builder.append(info.totalPrivateDirty);
                if (i < size - 1) {
                    builder.append(',');
                }
            }

            builder.append("],").append('\n')
            .append("fill: false,").append('\n')
            .append("pointHoverRadius: 30,").append('\n')
            .append('}').append(',')
            .append('{').append('\n')
            .append("label: \"[").append("TotalSharedClean")
            .append("]\",").append('\n')
            .append("data: [");
            for (int i = 0; i < size; ++i) {
                info = activityInfos.get(i);
                builder.append(info.totalSharedClean);
                if (i < size - 1) {
                    builder.append(',');
                }
            }

            builder.append("],").append('\n')
            .append("fill: false,").append('\n')
            .append("pointHoverRadius: 30,").append('\n')
            .append('}').append(',')
            .append('{').append('\n')
            .append("label: \"[").append("TotalSharedDirty")
            .append("]\",").append('\n')
            .append("data: [");
            for (int i = 0; i < size; ++i) {
                info = activityInfos.get(i);
                builder.append(info.totalSharedDirty);
                if (i < size - 1) {
                    builder.append(',');
                }
            }

            builder.append("],").append('\n')
            .append("fill: false,").append('\n')
            .append("pointHoverRadius: 30,").append('\n')
            .append('}').append(',')
            .append('{').append('\n')
            .append("label: \"[").append("TotalSwappablePss")
            .append("]\",").append('\n')
            .append("data: [");
            for (int i = 0; i < size; ++i) {
                info = activityInfos.get(i);
                builder.append(info.totalSwappablePss);
                if (i < size - 1) {
                    builder.append(',');
                }
            }

            builder.append("],").append('\n')
            .append("fill: false,").append('\n')
            .append("pointHoverRadius: 30,").append('\n')
            .append('}');
        }

        // The memory chart uses every activity as a label. This differs from the lifecycle-based
        // label list used by the later charts.
        String labels = labelBuilder.substring(0);
        index = chart.indexOf("[title]");
        chart.replace(index, index + "[title]".length(), "运行过程内存统计图");
        index = chart.lastIndexOf("[title]");
        chart.replace(index, index + "[title]".length(), "运行过程内存统计图");
        index = chart.lastIndexOf("[labels]");
        chart.replace(index, index + "[labels]".length(), labels);
        index = chart.lastIndexOf("[datasets]");
        chart.replace(index, index + "[datasets]".length(), builder.substring(0));

        writeToFile(chart.substring(0), outputDir + "/" + "MemoryChart.htm");

        // The builder is cleared before the lifecycle datasets are built.
        builder.setLength(0);
        if (activityInfos == null) {
            return;
        }

        // The lifecycle chart is built from lifeCycleTemplate rather than chartTemplate, so it
        // needs the same placeholders in that template.
        StringBuilder lifeCycleLabels = new StringBuilder(200);
        chart = readChartTemplate(lifeCycleTemplate);

        if (chart == null) {
            return;
        }

        // Each chart below walks activityInfos again by index, with the size taken once here.
        // Entries must not be removed while this method runs, or get(i) throws
        // IndexOutOfBoundsException.
        int length = activityInfos.size();

        builder.append('{').append('\n')
        .append("label: \"[").append("OnCreate And OnStart")
        .append("]\",").append('\n')
        .append("backgroundColor: \"rgba(240,45,100,0.5)\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            // Lifecycle labels and all five lifecycle series use the same hasLifeCycle filter, so
            // every series has one value per label.
            if (info.hasLifeCycle) {
                lifeCycleLabels.append('\"').append(OnLineMonitor.simpleClassName(info.activityName)).append('\"');

                if (i < length - 1) {
                    lifeCycleLabels.append(',');
                }

                // The lifeCycleTimes slots are read in a fixed order: 0 for create and start, 1
                // for resume, 2 for pause, 3 for stop and 4 for destroy. Any activity with
                // hasLifeCycle set needs an array of at least five entries.
                builder.append(info.lifeCycleTimes[0]);
                if (i < length - 1) {
                    builder.append(',');
                }
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append("backgroundColor: \"rgba(250,105,25,0.5)\",").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("OnResume")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if (info.hasLifeCycle) {
                builder.append(info.lifeCycleTimes[1]);
                if (i < length - 1) {
                    builder.append(',');
                }
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append("backgroundColor: \"rgba(45,190,240,0.5)\",").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("OnPause")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if (info.hasLifeCycle) {
                builder.append(info.lifeCycleTimes[2]);
                if (i < length - 1) {
                    builder.append(',');
                }
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append("backgroundColor: \"rgba(150,240,45,0.5)\",").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("OnStop")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if (info.hasLifeCycle) {
                builder.append(info.lifeCycleTimes[3]);
                if (i < length - 1) {
                    builder.append(',');
                }
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append("backgroundColor: \"rgba(151,187,205,0.5)\",").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("OnDestroy")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if (info.hasLifeCycle) {
                builder.append(info.lifeCycleTimes[4]);
                if (i < length - 1) {
                    builder.append(',');
                }
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}');

        // From here on, labels holds only activities with hasLifeCycle set. The thread, score and
        // memory charts below reuse this list, and the chart draws points against labels by
        // position.
        labels = lifeCycleLabels.substring(0);
        index = chart.indexOf("[title]");
        chart.replace(index, index + "[title]".length(), "LifyCycle统计图");
        index = chart.lastIndexOf("[title]");
        chart.replace(index, index + "[title]".length(), "LifyCycle统计图");
        index = chart.lastIndexOf("[labels]");
        chart.replace(index, index + "[labels]".length(), labels);
        index = chart.lastIndexOf("[datasets]");
        chart.replace(index, index + "[datasets]".length(), builder.substring(0));

        writeToFile(chart.substring(0), outputDir + "/" + "LifyCycle.htm");
        chart = readChartTemplate(chartTemplate);

        if (chart == null) {
            return;
        }

        builder.setLength(0);
        builder.append('{').append('\n')
        .append("label: \"[").append("Runtime总线程数量")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            // Activities where either thread count is zero are left out of both thread series, so
            // the two series stay aligned.
            if ((info.runtimeThreadCount != 0) && (info.maxRunningThreadCount != 0)) {
                builder.append(info.runtimeThreadCount);
                if (i < length - 1) {
                    builder.append(',');
                }
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("最大同时运行的线程数量")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.runtimeThreadCount != 0) && (info.maxRunningThreadCount != 0)) {
                builder.append(info.maxRunningThreadCount);
                if (i < length - 1) {
                    builder.append(',');
                }
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}');

        index = chart.indexOf("[title]");
        chart.replace(index, index + "[title]".length(), "Activity线程统计图");
        index = chart.lastIndexOf("[title]");
        chart.replace(index, index + "[title]".length(), "Activity线程统计图");
        index = chart.lastIndexOf("[labels]");
        chart.replace(index, index + "[labels]".length(), labels);
        index = chart.lastIndexOf("[datasets]");
        chart.replace(index, index + "[datasets]".length(), builder.substring(0));

        writeToFile(chart.substring(0), outputDir + "/" + "ActivityThread.htm");

        chart = readChartTemplate(chartTemplate);

        if (chart == null) {
            return;
        }

        builder.setLength(0);
        builder.append('{').append('\n')
        .append("label: \"[").append("设备分")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            // An activity is skipped only when it has no lifecycle data and also a zero activity
            // score. All four score series use the same test, so they stay equal in length.
            if (!info.hasLifeCycle && (info.activityScore == 0)) {
                continue;
            }
            // The same device score is appended once per included activity, so it draws as a flat
            // reference line. Here the full value is written, while the earlier title used the
            // truncated int.
            builder.append(monitor.systemScore);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("系统运行分")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if (!info.hasLifeCycle && (info.activityScore == 0)) {
                continue;
            }
            builder.append(info.systemRunScore);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("进程运行分")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if (!info.hasLifeCycle && (info.activityScore == 0)) {
                continue;
            }
            builder.append(info.processRunScore);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Activity分")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if (!info.hasLifeCycle && (info.activityScore == 0)) {
                continue;
            }
            builder.append(info.activityScore);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}');

        index = chart.indexOf("[title]");
        chart.replace(index, index + "[title]".length(), "Activity评分");
        index = chart.lastIndexOf("[title]");
        chart.replace(index, index + "[title]".length(), "Activity评分");
        index = chart.lastIndexOf("[labels]");
        chart.replace(index, index + "[labels]".length(), labels);
        index = chart.lastIndexOf("[datasets]");
        chart.replace(index, index + "[datasets]".length(), builder.substring(0));

        writeToFile(chart.substring(0), outputDir + "/" + "ActivityScore.htm");

        chart = readChartTemplate(chartTemplate);

        if (chart == null) {
            return;
        }

        builder.setLength(0);
        builder.append('{').append('\n')
        .append("label: \"[").append("开始总内存")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            // An activity is dropped from every series of this chart if any of these ten readings
            // is zero. That keeps all series the same length. javaMemMax and javaMemMin are not
            // part of this test, so their zero values are plotted whenever the others are
            // non-zero.
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.totalMemStart);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("结束总内存")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.totalMemEnd);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("总内存最高")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.totalMemMax);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("总内存最低")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.totalMemMin);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Java内存开始")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.javaMemStart);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Java内存结束")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.javaMemEnd);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Java最高")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.javaMemMax);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Java最低")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.javaMemMin);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Native开始")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.nativeMemStart);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Native结束")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.nativeMemEnd);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Native最高")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.nativeMemMax);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}').append(',')
        .append('{').append('\n')
        .append("label: \"[").append("Native最低")
        .append("]\",").append('\n')
        .append("data: [");
        for (int i = 0; i < length; ++i) {
            info = activityInfos.get(i);
            if ((info.totalMemStart == 0) || (info.totalMemEnd == 0) || (info.totalMemMax == 0) || (info.totalMemMin == 0) ||
                    (info.javaMemStart == 0) || (info.javaMemEnd == 0) || (info.nativeMemStart == 0) || (info.nativeMemEnd == 0) ||
                    (info.nativeMemMin == 0) || (info.nativeMemMax == 0)) {
                continue;
            }
            builder.append(info.nativeMemMin);
            if (i < length - 1) {
                builder.append(',');
            }
        }
        builder.append("],").append('\n')
        .append("fill: false,").append('\n')
        .append("pointHoverRadius: 30,").append('\n')
        .append('}');

        index = chart.indexOf("[title]");
        chart.replace(index, index + "[title]".length(), "Activity内存使用统计图");
        index = chart.lastIndexOf("[title]");
        chart.replace(index, index + "[title]".length(), "Activity内存使用统计图");
        index = chart.lastIndexOf("[labels]");
        chart.replace(index, index + "[labels]".length(), labels);
        index = chart.lastIndexOf("[datasets]");
        chart.replace(index, index + "[datasets]".length(), builder.substring(0));

        writeToFile(chart.substring(0), outputDir + "/" + "ActivityMemory.htm");
    }
}
