/*
 * Defines Room schema migrations chosen by one step number. The constructor turns the step into a
 * start and end version, and migrate runs that same step's SQL. Room matches each instance to an
 * upgrade by the version pair passed to the superclass, then calls migrate with the open database,
 * so both version switches and the switch in migrate must stay aligned by step. Most steps add
 * columns or create tables. Others rebuild a table: create a `_new_` copy, copy the rows, drop the
 * old table, rename the copy, restore its indexes and check foreign keys. Steps cover versions in
 * two ranges, 38–55 and 3–10.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Миграции схемы базы данных: номер шага задаёт пару версий и набор изменений.
 */
public final class SchemaMigration2 extends Migration {

    /**
     * Kept after construction so migrate picks the same branch whose version pair was given to
     * Room; it is never changed afterwards.
     */
    public final int step;

    /**
     * One instance handles one upgrade, so a caller builds one instance per step and hands them
     * all to Room. For example, new SchemaMigration2(14) upgrades version 50 to 51.
     */
    public SchemaMigration2(int step) {
        // The version helpers are static because they must run before super() returns, when no
        // instance field can yet be read.
        super(startVersion(step), endVersion(step));
        this.step = step;
    }

    /**
     * Maps a step to the version it upgrades from. Steps do not follow version order; for example,
     * step 2 starts at 3, and step 3 starts at 40.
     */
    private static int startVersion(int step) {
        return switch (step) {
            case 0       -> 38;
            case 1       -> 39;
            case 2       -> 3;
            case 3       -> 40;
            case 4       -> 41;
            case 5       -> 42;
            case 6       -> 43;
            case 7       -> 44;
            case 8       -> 45;
            case 9       -> 46;
            case 10      -> 47;
            case 11      -> 48;
            case 12      -> 49;
            case 13      -> 4;
            case 14      -> 50;
            case 15      -> 51;
            case 16      -> 53;
            case 17      -> 54;
            case 18      -> 5;
            case 19      -> 6;
            case 20      -> 8;
            case 21      -> 9;
            // Any step outside 0–21 starts at 38, the same as step 0.
            default      -> 38;
        };
    }

    /**
     * Maps a step to the version it upgrades to; each case here pairs with the same case in
     * startVersion. For steps 0–21, the end is start plus one, e.g. step 16 goes 53 → 54.
     */
    private static int endVersion(int step) {
        return switch (step) {
            case 0       -> 39;
            case 1       -> 40;
            case 2       -> 4;
            case 3       -> 41;
            case 4       -> 42;
            case 5       -> 43;
            case 6       -> 44;
            case 7       -> 45;
            case 8       -> 46;
            case 9       -> 47;
            case 10      -> 48;
            case 11      -> 49;
            case 12      -> 50;
            case 13      -> 5;
            case 14      -> 51;
            case 15      -> 52;
            case 16      -> 54;
            case 17      -> 55;
            case 18      -> 6;
            case 19      -> 7;
            case 20      -> 9;
            case 21      -> 10;
            // Any step outside 0–21 ends at 39, so it claims the same 38 → 39 pair as step 0.
            default      -> 39;
        };
    }

    /**
     * Room calls this once per matching upgrade. Each branch issues only execSQL and foreign-key
     * checks, so an exception from any statement aborts the rest of that branch.
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        switch (step) {
            case 0 -> {
                // SQLite rejects an added NOT NULL column without a default on a table that has
                // rows; DEFAULT 0 fills every existing receipt.
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `printReceipt` INTEGER NOT NULL DEFAULT 0");
                // IF NOT EXISTS lets these creates pass if the table is already present, instead
                // of failing the upgrade.
                database.execSQL("CREATE TABLE IF NOT EXISTS `scanners` (`id` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `replaceValue` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `scanners_settings_steps` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `scanner_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `replace_symbols` (`symbol` TEXT NOT NULL, PRIMARY KEY(`symbol`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `scanner_images` (`scannerStepId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `image` BLOB NOT NULL, PRIMARY KEY(`scannerStepId`))");
            }

            case 1 -> {
                // kkm_settings
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_kkm_settings` (`id` INTEGER NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `last_check` INTEGER, `config` TEXT, `restricted_config` TEXT, `description` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Copies every column by name, so the old kkm_settings must have all ten columns
                // or the INSERT fails. The new table differs only in the constraints declared
                // above.
                database.execSQL("INSERT INTO `_new_kkm_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`last_check`,`config`,`restricted_config`,`description`) SELECT `id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`last_check`,`config`,`restricted_config`,`description` FROM `kkm_settings`");
                database.execSQL("DROP TABLE `kkm_settings`");
                // Dropping the old table also drops its indexes, so the index is created again on
                // the renamed table right after.
                database.execSQL("ALTER TABLE `_new_kkm_settings` RENAME TO `kkm_settings`");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_kkm_settings_organization_id` ON `kkm_settings` (`organization_id`)");
                // Verifies that the copied rows still satisfy the organizations foreign key; a
                // violation fails the migration rather than leaving orphan rows.
                DBUtil.foreignKeyCheck(database, "kkm_settings");
                // terminal_settings
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_terminal_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `slipType` TEXT NOT NULL DEFAULT 'TWO', FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The old terminal_settings must already have slipType, since it is selected here.
                // The 'TWO' default only applies to rows inserted later without a value.
                database.execSQL("INSERT INTO `_new_terminal_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`slipType`) SELECT `id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`slipType` FROM `terminal_settings`");
                database.execSQL("DROP TABLE `terminal_settings`");
                database.execSQL("ALTER TABLE `_new_terminal_settings` RENAME TO `terminal_settings`");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_terminal_settings_organization_id` ON `terminal_settings` (`organization_id`)");
                DBUtil.foreignKeyCheck(database, "terminal_settings");
            }

            case 2 -> {
                // Nullable with DEFAULT NULL, so existing receipts need no value and the ALTER
                // works on a filled table.
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `external_id` INTEGER DEFAULT NULL");
            }

            case 3 -> {
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `failed_marks` TEXT DEFAULT NULL");
            }

            case 4 -> {
                // alfa_boxed_kkm
                database.execSQL("CREATE TABLE IF NOT EXISTS `alfa_boxed_kkm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `trade_object_id` TEXT, `token` TEXT, `login` TEXT, `app_\u0441onnection_type` TEXT, `wifi_ssid` TEXT, `wifi_password` TEXT)");
                // scanners v2
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_scanners` (`id` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `replaceValue` TEXT, PRIMARY KEY(`id`))");
                // replaceValue becomes nullable in the new table; existing values are copied
                // unchanged.
                database.execSQL("INSERT INTO `_new_scanners` (`id`,`vendor`,`connectionType`,`replaceValue`) SELECT `id`,`vendor`,`connectionType`,`replaceValue` FROM `scanners`");
                database.execSQL("DROP TABLE `scanners`");
                database.execSQL("ALTER TABLE `_new_scanners` RENAME TO `scanners`");
                // scanner_images v2
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_scanner_images` (`scannerStepId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step_id` INTEGER, `order` INTEGER NOT NULL, `image` BLOB NOT NULL)");
                // step_id is not in the copy list, so every migrated image row gets NULL there.
                // scannerStepId values are copied explicitly, so AUTOINCREMENT only assigns ids to
                // later inserts.
                database.execSQL("INSERT INTO `_new_scanner_images` (`scannerStepId`,`order`,`image`) SELECT `scannerStepId`,`order`,`image` FROM `scanner_images`");
                database.execSQL("DROP TABLE `scanner_images`");
                database.execSQL("ALTER TABLE `_new_scanner_images` RENAME TO `scanner_images`");
            }

            case 5 -> {
                // Existing units rows get changed = 0, and vats is created empty.
                database.execSQL("ALTER TABLE `units` ADD COLUMN `changed` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `calretec` ADD COLUMN `status` TEXT DEFAULT NULL");
                database.execSQL("CREATE TABLE IF NOT EXISTS `vats` (`code` INTEGER NOT NULL, `value` TEXT, `description` TEXT, `changed` INTEGER NOT NULL, PRIMARY KEY(`code`))");
            }

            case 6 -> {
                // Existing terminals start with this flag at 0.
                database.execSQL("ALTER TABLE `terminal_settings` ADD COLUMN `no_webserver_terminal_mode` INTEGER NOT NULL DEFAULT 0");
            }

            case 7 -> {
                database.execSQL("ALTER TABLE `calretec` ADD COLUMN `expiration` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `calretec` ADD COLUMN `expirationDate` INTEGER DEFAULT NULL");
            }

            case 8 -> {
                // workplaces
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_workplaces` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sequence_id` INTEGER NOT NULL, `device_token` TEXT, `device_identifier` TEXT, `application_type` TEXT NOT NULL, `application_version` TEXT NOT NULL, `access_time` INTEGER NOT NULL, `template_id` INTEGER, `template_info` TEXT NOT NULL, `parent_id` INTEGER, `orderNumber` INTEGER, `orderNumberUpdateTime` INTEGER, `group` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // device_identifier is in the new table but not in this copy, so it is NULL for
                // every existing workplace; all other columns move over by name.
                database.execSQL("INSERT INTO `_new_workplaces` (`id`,`organization_id`,`name`,`sequence_id`,`device_token`,`application_type`,`application_version`,`access_time`,`template_id`,`template_info`,`parent_id`,`orderNumber`,`orderNumberUpdateTime`,`group`,`visible`) SELECT `id`,`organization_id`,`name`,`sequence_id`,`device_token`,`application_type`,`application_version`,`access_time`,`template_id`,`template_info`,`parent_id`,`orderNumber`,`orderNumberUpdateTime`,`group`,`visible` FROM `workplaces`");
                database.execSQL("DROP TABLE `workplaces`");
                database.execSQL("ALTER TABLE `_new_workplaces` RENAME TO `workplaces`");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_workplaces_organization_id` ON `workplaces` (`organization_id`)");
                DBUtil.foreignKeyCheck(database, "workplaces");
            }

            // The branch is a single statement, so it needs no braces; new column values are NULL
            // for existing terminal rows.
            case 9 ->
                database.execSQL("ALTER TABLE `terminal_settings` ADD COLUMN `workplaceId` INTEGER DEFAULT NULL");

            case 10 -> { // Tariff
                database.execSQL("ALTER TABLE `organizations` ADD COLUMN `tariffTypes` TEXT DEFAULT NULL");

                // The new good table keys rows by the pair of nomenclature_id and trade_object_id.
                // If the old table holds two rows with the same pair, the copy below fails on the
                // primary key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("INSERT INTO `_new_good` (`nomenclature_id`,`trade_object_id`,`quantity`,`changed`) SELECT `nomenclature_id`,`trade_object_id`,`quantity`,`changed` FROM `good`");
                database.execSQL("DROP TABLE `good`");
                database.execSQL("ALTER TABLE `_new_good` RENAME TO `good`");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
                // Checks the trade_objects foreign key after the copy and the two re-created
                // indexes.
                DBUtil.foreignKeyCheck(database, "good");
            }

            case 11 -> { // valvotra_orders

                database.execSQL("CREATE TABLE IF NOT EXISTS `valvotra_orders` (`id` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `terminalId` TEXT NOT NULL, `subPartnerLogin` TEXT NOT NULL, `redirectUrl` TEXT NOT NULL, `status` TEXT NOT NULL, `date` INTEGER NOT NULL, `refundDate` INTEGER, `amount` TEXT NOT NULL, `refundAmount` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_valvotra_orders_organization_id` ON `valvotra_orders` (`organization_id`)");

                // Adds shift_number and receipt_number. The table has no foreign keys, so this
                // rebuild ends without a foreign-key check.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_document_registration_result` (`document_id` INTEGER, `response` TEXT, `kkm_id` INTEGER, `fiscal_document` INTEGER, `fiscal_amount` TEXT, `fiscal_time` INTEGER, `fiscal_sign` INTEGER, `fiscal_drive` INTEGER, `shift_number` INTEGER, `receipt_number` INTEGER, `is_success` INTEGER NOT NULL, PRIMARY KEY(`document_id`))");
                // shift_number and receipt_number are not copied, so they are NULL for every
                // existing result.
                database.execSQL("INSERT INTO `_new_document_registration_result` (`document_id`,`response`,`kkm_id`,`fiscal_document`,`fiscal_amount`,`fiscal_time`,`fiscal_sign`,`fiscal_drive`,`is_success`) SELECT `document_id`,`response`,`kkm_id`,`fiscal_document`,`fiscal_amount`,`fiscal_time`,`fiscal_sign`,`fiscal_drive`,`is_success` FROM `document_registration_result`");
                database.execSQL("DROP TABLE `document_registration_result`");
                database.execSQL("ALTER TABLE `_new_document_registration_result` RENAME TO `document_registration_result`");
            }

            case 12 -> {
                database.execSQL("ALTER TABLE `users` ADD COLUMN `inn` TEXT DEFAULT NULL");
                // Defaults differ on purpose in value: existing kkm_settings rows become 1, while
                // terminal_settings rows below become 0.
                database.execSQL("ALTER TABLE `kkm_settings` ADD COLUMN `is_webserver_main_kkm` INTEGER NOT NULL DEFAULT 1");
                database.execSQL("ALTER TABLE `terminal_settings` ADD COLUMN `is_webserver_main_terminal` INTEGER NOT NULL DEFAULT 0");
                // Employees
                database.execSQL("CREATE TABLE IF NOT EXISTS `employees` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `inn` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `patronymic` TEXT, `picture_id` INTEGER, `phone_number` TEXT, `status` TEXT, `user_role` TEXT, `role_perms` TEXT, `trade_objects` TEXT, `position` TEXT, `permissions` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_employees_organization_id` ON `employees` (`organization_id`)");
            }

            case 13 -> {
                // printer_settings
                database.execSQL("CREATE TABLE IF NOT EXISTS `printer_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `settings` TEXT, `info` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_printer_settings_organization_id` ON `printer_settings` (`organization_id`)");
            }

            case 14 ->
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `valvotra_order_id` TEXT DEFAULT NULL");

            case 15 -> {
                database.execSQL("ALTER TABLE `users` ADD COLUMN `default_organization_id` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `users` ADD COLUMN `default_tradeObject_id` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `calretec` ADD COLUMN `shortName` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `workplaces` ADD COLUMN `userId` INTEGER DEFAULT NULL");
            }
            case 16 -> {

                // NOT NULL with a default, so every existing receipt receives that default when
                // the column is added.
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `returned_payment_for_rejected` INTEGER NOT NULL DEFAULT false");
                database.execSQL("CREATE TABLE IF NOT EXISTS `joint_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `config` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");

                // actions, action_trade_object, action_nomenclature
                database.execSQL("CREATE TABLE IF NOT EXISTS `actions` (`id` INTEGER NOT NULL, `organization_id` TEXT, `name` TEXT, `type` TEXT, `loyaltyId` INTEGER, `timeConditions` TEXT NOT NULL, `status` TEXT, `created` INTEGER, `changed` INTEGER, `discountType` TEXT, `fixedPrice` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE TABLE IF NOT EXISTS `action_trade_object` (`action_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, PRIMARY KEY(`action_id`, `trade_object_id`))");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_action_trade_object_action_id` ON `action_trade_object` (`action_id`)");
                // groupId and priority are new here; the copy below omits them, so existing rows
                // hold NULL in both.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_action_nomenclature` (`action_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT, `groupId` INTEGER, `priority` INTEGER, PRIMARY KEY(`action_id`, `nomenclature_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("INSERT INTO `_new_action_nomenclature` (`action_id`,`nomenclature_id`,`type`,`value`) SELECT `action_id`,`nomenclature_id`,`type`,`value` FROM `action_nomenclature`");
                database.execSQL("DROP TABLE `action_nomenclature`");
                database.execSQL("ALTER TABLE `_new_action_nomenclature` RENAME TO `action_nomenclature`");
                // A composite index on the same two columns as the primary key, re-created because
                // the DROP above removed the old one.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_action_nomenclature_action_id_nomenclature_id` ON `action_nomenclature` (`action_id`, `nomenclature_id`)");
                // Checks that every copied nomenclature_id still exists in calretec.
                DBUtil.foreignKeyCheck(database, "action_nomenclature");

            }
            case 17 -> {
                database.execSQL("ALTER TABLE `inventory_items` ADD COLUMN `selling_price` TEXT DEFAULT NULL");
                database.execSQL("CREATE TABLE IF NOT EXISTS `terminal_shift` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `card_terminal_provider` TEXT NOT NULL, `shift_number` INTEGER NOT NULL, `open_time` INTEGER NOT NULL, `close_time` INTEGER, `active` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_terminal_shift_organization_id` ON `terminal_shift` (`organization_id`)");

                database.execSQL("CREATE TABLE IF NOT EXISTS `online_order_payment_transactions` (`qrId` TEXT NOT NULL, `serverId` INTEGER, `onlineOrderId` INTEGER NOT NULL, `transactionId` INTEGER, `paymentVendor` TEXT NOT NULL, `total` TEXT, `created` INTEGER, `changed` INTEGER, `status` TEXT NOT NULL, `payload` TEXT, PRIMARY KEY(`qrId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `sold_mark_codes` (`data_matrix_raw` TEXT NOT NULL, `selling_time` INTEGER, PRIMARY KEY(`data_matrix_raw`))");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_sold_mark_codes_selling_time` ON `sold_mark_codes` (`selling_time`)");
            }
            case 18 -> {
                // Only code, name and code_national_unit are carried over; any other column of the
                // old units table is lost with the DROP.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_units` (`code` INTEGER NOT NULL, `name` TEXT, `code_national_unit` TEXT, PRIMARY KEY(`code`))");
                database.execSQL("INSERT INTO `_new_units` (`code`,`name`,`code_national_unit`) SELECT `code`,`name`,`code_national_unit` FROM `units`");
                database.execSQL("DROP TABLE `units`");
                database.execSQL("ALTER TABLE `_new_units` RENAME TO `units`");
            }
            case 19 -> {
                database.execSQL("ALTER TABLE `receipts` ADD COLUMN `main_payment_id` INTEGER DEFAULT NULL");
                // The primary key includes created, so the same nomenclature may be blocked more
                // than once per trade object if the timestamps differ.
                database.execSQL("CREATE TABLE IF NOT EXISTS `blocked_nomenclature` (`organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `nomenclature_id` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`organization_id`, `trade_object_id`, `nomenclature_id`, `created`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_blocked_nomenclature_nomenclature_id` ON `blocked_nomenclature` (`nomenclature_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_blocked_nomenclature_trade_object_id` ON `blocked_nomenclature` (`trade_object_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_blocked_nomenclature_organization_id` ON `blocked_nomenclature` (`organization_id`)");
            }
            case 20 -> {
                database.execSQL("ALTER TABLE `trade_objects` ADD COLUMN `mdlp` TEXT DEFAULT NULL");
            }
            // Step 21 (9 → 10) has no case of its own and runs here. Any step outside 0–21 also
            // lands here, but with the 38 → 39 version pair from the helpers.
            default -> {
                // Existing organizations get blocked = 0 and a NULL blockedCause.
                database.execSQL("ALTER TABLE `organizations` ADD COLUMN `blocked` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `organizations` ADD COLUMN `blockedCause` TEXT DEFAULT NULL");
            }
        }
    }
}
