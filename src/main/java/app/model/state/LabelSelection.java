/*
 * Label configuration in one of two modes. Built from a string list it is single-choice and holds
 * labels; built from a LabelResponse bean it is multi-choice and holds bean. The field for the
 * other mode is left null.
 */
package app.model.state;

import com.telvimex.iihuser.response.LabelResponse;

import java.util.List;

/**
 * 标签配置
 */
public class LabelSelection {
    /**
     * 单选
     */
    public int TYPE_SINGLE = 1;
    /**
     * 多选
     */
    public int TYPE_MULTI = 2;

    /**
     * Set only by the constructors, from the TYPE_SINGLE or TYPE_MULTI instance fields, which are
     * plain per-object ints rather than static constants.
     */
    public int type;
    public List<String> labels;//带选标签
    public LabelResponse.ResultListBean bean;

    public LabelSelection(List<String> labels) {
        this.type = TYPE_SINGLE;
        setLabels(labels);
    }

    public LabelSelection(LabelResponse.ResultListBean bean) {
        this.type = TYPE_MULTI;
        setBean(bean);
    }

    public LabelResponse.ResultListBean getBean() {
        return bean;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getType() {
        return type;
    }

    public void setBean(LabelResponse.ResultListBean bean) {
        this.bean = bean;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
