package app.save;

public class SaveItemTask {
}
