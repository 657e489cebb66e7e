/*
 * Empty style holder; its Builder returns a new, field-less instance on each build.
 */
package in.zenrevia.whoisvehicleowner;

class TemplateStyles {
    static class Builder {
        TemplateStyles build() {
            return new TemplateStyles();
        }
    }
}
